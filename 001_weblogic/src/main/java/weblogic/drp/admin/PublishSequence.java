/*
 * Publishes one package in three steps run in order: count its files, build an XML index, then
 * send it to a host. The tasks pass data through named attributes. The caller supplies
 * "PackageDescriptor" and "Host". Counting adds "IgnoredFiles", "PublishRoot" and "FileCount",
 * indexing adds "XMLIndex" and "IndexerEntries", and the publish step reads them all, so the order
 * of addTask matters. Each prepare builds a worker and hands it to setRunnable, and each finish
 * reads its results and drops the references.
 */
package weblogic.drp.admin;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Hashtable;
import java.util.Vector;

import weblogic.drp.common.BaseProgressTask;
import weblogic.drp.common.CountFiles;
import weblogic.drp.common.IndexGenerator;
import weblogic.drp.common.ProgressTaskSequence;
import weblogic.drp.common.RegexFileFilter;
import weblogic.drp.events.ProgressEvent;
import weblogic.osd.Implementation;

public class PublishSequence extends ProgressTaskSequence
{
	class CountFilesTask extends BaseProgressTask
	{
		private CountFiles counter;
		private PackageDescriptor pd;
		
		/**
		 * A null or blank ignored pattern leaves filter null and sets no "IgnoredFiles" attribute,
		 * so IndexTask gets null. The root directory's '/' is turned into the platform separator.
		 */
		public void prepare()
		{
			pd = (PackageDescriptor)super.getAttribute("PackageDescriptor");
			RegexFileFilter filter = null;
			String ignoredFiles = pd.getIgnoredFiles();
			if(ignoredFiles != null)
			{
				ignoredFiles = ignoredFiles.trim();
				if(ignoredFiles.length() > 0)
				{
					// make filter available to subsequent tasks
					filter = new RegexFileFilter(ignoredFiles);
					super.setAttribute("IgnoredFiles", filter);
				}
			}
			File publishRoot = new File(pd.getRootDir()
												.replace('/', File.separatorChar));
			super.setAttribute("PublishRoot", publishRoot);
			counter = new CountFiles(filter, publishRoot, this);
			this.setRunnable(counter);
		}
		
		/**
		 * Size is in whole kilobytes, at least 1. For example, 5000 bytes gives 4 and 500 bytes
		 * gives 0, raised to 1. Only implementations of type JAVA, in any case, are updated.
		 */
		public boolean finish()
		{
			boolean done = super.finish();
			if(done)
			{
				// Update implementation disk size
				super.setAttribute("FileCount",
											new Integer(counter.getCount()));
				Vector implV = pd.getPackage().getImplementations();
				long size = counter.getTotalSize();
				size /= 1024;
				if(size == 0)
				{
					size++; // k granularity, len > 0
				}
				for(int i = 0; i < implV.size(); ++i)
				{
					Implementation item = (Implementation)implV.elementAt(i);
					if("JAVA".equalsIgnoreCase(item.getImplType()))
					{
						item.setDiskSize(size);
					}
				}
			}
			counter = null; // show's over
			pd = null;
			return done;
		}
	}

	class IndexTask extends BaseProgressTask
	{
		private IndexGenerator indexer;
		private PackageDescriptor pd;
		
		/**
		 * index.xml goes under the descriptor's root directory. An IOException from IndexGenerator
		 * is reported as FAILED and rethrown. "FileCount" must already be set by CountFilesTask.
		 */
		public void prepare()
			throws Exception
		{
			pd = (PackageDescriptor)super.getAttribute("PackageDescriptor");
			File indexFile = new File(pd.getRootDir(), "index.xml");
			super.setAttribute("XMLIndex", indexFile);
			File localDir = (File)super.getAttribute("PublishRoot");
			try
			{
				RegexFileFilter filter = (RegexFileFilter)super.getAttribute(
					"IgnoredFiles");
				indexer = new IndexGenerator(filter, localDir, indexFile, this);
				this.setRunnable(indexer);
			}
			catch(IOException ex)
			{
				super.getProgressListener().progressDone(
					new ProgressEvent(this, "FAILED",
										0, 0, ex));
				throw ex;
			}
			int count = ((Integer)super.getAttribute("FileCount")).intValue();
			indexer.setFileCount(count);
		}
		
		/**
		 * The entries are stored only on success; PublishTask passes them to the publisher with
		 * the index file.
		 */
		public boolean finish()
		{
			boolean done = super.finish();
			if(done)
			{
				super.setAttribute("IndexerEntries", indexer.getEntries());
			}
			indexer = null; // show's over
			pd = null;
			return done;
		}
	}

	class PublishTask extends BaseProgressTask
	{
		private Publish publisher;
		private PackageDescriptor pd;
		private HostItem hi;

		/**
		 * A MalformedURLException from Publish is reported as "Protocol failure" and rethrown, so
		 * no runnable is set.
		 */
		public void prepare()
			throws Exception
		{
			pd = (PackageDescriptor)super.getAttribute("PackageDescriptor");
			hi = (HostItem)super.getAttribute("Host");
			try
			{
				publisher = new Publish(hi, pd.getName(), pd.getRootDir(), this);
			}
			catch(MalformedURLException ex)
			{
				super.getProgressListener().progressDone(
					new ProgressEvent(this, "Protocol failure", 0,
										0, ex));
				throw ex;
			}
			publisher.setPackage(pd.getPackage());
			publisher.setLocalIndexEntries(
				(Hashtable)super.getAttribute("IndexerEntries"),
				(File)super.getAttribute("XMLIndex"));
			this.setRunnable(publisher);
			super.getProgressListener().progressStarting(
				new ProgressEvent(this,
									"Publishing " + pd.getName() +
									" to " + hi,
									0, 0));
		}
		
		public boolean finish()
		{
			boolean done = super.finish();
			if(done)
			{
				super.getProgressListener().progressDone(
					new ProgressEvent(this,
										"Published " + pd.getName() +
										" to " + hi,
										0, 0));
			}
			publisher = null; // show's over
			hi = null;
			pd = null;
			return done;
		}
	}

	/**
	 * The order of these calls fixes the run order that the attribute hand-offs need.
	 */
	public PublishSequence()
	{
		this.addTask(new CountFilesTask());
		this.addTask(new IndexTask());
		this.addTask(new PublishTask());
	}
	
	/**
	 * Must be set before the tasks run, since every prepare reads it.
	 */
	public void setPackageDescriptor(PackageDescriptor pd)
	{
		super.setAttribute("PackageDescriptor", pd);
	}
	
	public void setHost(HostItem hi)
	{
		super.setAttribute("Host", hi);
	}
	
	// ProgressTaskSequence:
	
	public void beginTasks()
	{
		super.getProgressListener().progressStarting(
			new ProgressEvent(this, "Begin publishing",
								0, 0));
	}
	
	public void endTasks()
	{
		super.getProgressListener().progressDone(
			new ProgressEvent(this, "Publish complete.",
								0, 0));
	}
}
