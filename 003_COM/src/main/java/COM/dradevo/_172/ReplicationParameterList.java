package COM.dradevo._172;

import COM.dradevo._12._115;
import COM.dradevo._144._2381;
import COM.dradevo._53._736;
import COM.dradevo._65._709;
import COM.dradevo._73._324;
import COM.dradevo._9._1159;
import COM.objectspace.jgl.OrderedSetIterator;

public class ReplicationParameterList extends _1159
{
	ReplicationNodeFactory repNodeFactory;

	/*
	 * adds a node for each target parameter not yet in the list,
	 * then binds all parameters in the list
	 */
	public void bind(_2381 preparedStatement)
			throws _324
	{
		// Every descriptor in the prepared statement gets a node before any node is bound.
		_115 descriptorList = preparedStatement.getParameterDescriptorIterator();

		while (!descriptorList.atEnd())
		{
			String name = descriptorList.get().getParameterName();

			/*
			 * the parameter node is only added if it is not already in the list.
			 */
			ReplicationParameterNode p = (ReplicationParameterNode)getRepNodeFactory().
				getRepCopyParameterNode(name, null, -1,
										   getContextManager());

			// A fresh node is built each pass and kept only if count finds none equal in the list,
			// so each name is added once.
			if (count(p) == 0)
				addParameter(p);

			descriptorList.advance();
		}

		/* bind the parameters */
		_736 tcf = getLanguageConnectionContext().getTypeCompilationFactory();
		// Binding starts only after the list is complete, so each node sees every parameter.
		OrderedSetIterator iterator = begin();
		while (!iterator.atEnd())
		{
			((ReplicationParameterNode) iterator.get()).bind(preparedStatement,tcf,this);
			iterator.advance();
		}
	}

	public ReplicationNodeFactory getRepNodeFactory()
			throws _324
	{
        // Fetched once, then reused. The connection's node factory must be a
        // ReplicationNodeFactory, or the cast fails.
        if (repNodeFactory == null)
        {
		    repNodeFactory =
                (ReplicationNodeFactory)(getLanguageConnectionContext().
                    getLanguageConnectionFactory().getNodeFactory());
        }
		return repNodeFactory;
	}

	private _709 getLanguageConnectionContext()
			throws _324
	{
		return (_709)getContextManager().
									getContext("LanguageConnectionContext");
	}
}
