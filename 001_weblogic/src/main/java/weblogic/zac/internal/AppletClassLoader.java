/*
 * Loads applet classes and media for a single code base URL. Class lookup goes through the
 * inherited classpath loader first, then the system classes, and only then fetches the class file
 * from the code base; resources are resolved in the same order. Images and audio clips are read
 * fully into memory by loadBytes and then cached per URL, so each one is read only once per
 * loader.
 */
package weblogic.zac.internal;

import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;

import sun.applet.AppletAudioClip;

public class AppletClassLoader extends ClasspathLoader {
    URL codebase;
    /**
     * Image cache keyed by the full external form of the URL; filled only by loadImage.
     */
    Hashtable images = new Hashtable();
    /**
     * Audio clip cache keyed the same way; filled only by loadAudioClip.
     */
    Hashtable audio = new Hashtable();


    public AppletClassLoader(URL codebase, String cp) {
		super(cp);
		this.codebase = codebase;
    }

    void log(String msg){
	System.out.println("AppletClassLoader: " + msg);
    }

    synchronized public Class loadClass(String name, boolean resolve)
    throws ClassNotFoundException {
		
        Class clazz = null;

        // A class already defined by this loader is returned at once, with no access check and no
        // resolve.
        clazz = findLoadedClass(name);
        if(clazz == null) {
            // When a security manager is installed, the package prefix is checked before any
            // lookup; a name with no dot, such as "Foo", skips the check.
            SecurityManager sm = System.getSecurityManager();
            if (sm != null) {
                int i = name.lastIndexOf('.');
                if (i >= 0) {
                    sm.checkPackageAccess(name.substring(0, i));
                }
            }
			
            try {
                // The classpath result is returned as is, so the resolve handling below applies
                // only to classes defined from the code base.
                return super.loadClass(name, resolve);
			}catch(ClassNotFoundException e){
			}
			// couldn't find the class locally, try system
			try {
			    clazz = findSystemClass(name);
			}catch(ClassNotFoundException e){
			}
				
			if(clazz != null)
                return clazz;

			// last resort: load from the code base URL
			// findURLClass will throw ClassNotFoundException if it fails
            clazz = findURLClass(name);
			if(clazz == null)
			throw new ClassNotFoundException(name);

			if (resolve) {
			    resolveClass(clazz);
			}
			return clazz;
        }
        return clazz;
    }


    byte[] loadBytes(URL url, String name) throws IOException{
		URLConnection	con;
		InputStream		in;
		byte			b[];
		int				offset;
		int				n;

		con			= url.openConnection();
		in			= con.getInputStream();
		try {
		offset		= con.getContentLength();
		// The buffer is sized from the reported content length, or 4096 bytes when the length is
		// unknown (zero or -1). Example: a 5000-byte body with no length fills 4096 bytes, grows
		// to 8192, and is cut to 5000 below.
		b			= new byte[offset > 0 ? offset : 4096];
		offset		= 0;

		while(true) {
			n = in.read(b, offset, b.length - offset);

			if(n == -1)
			break;
		
			offset += n;
			if(offset == b.length) {
			// The buffer doubles whenever it fills, so the read can go on past a wrong or missing
			// content length.
			byte t[] = new byte[offset << 1];
			System.arraycopy(b, 0, t, 0, offset);
			b = t;
			}
		}

		if(offset != b.length) {
			// Trims the unused tail so the returned array length equals the byte count read.
			byte t[] = new byte[offset];
			System.arraycopy(b, 0, t, 0, offset);
			b = t;
		}

		return b;
		} finally {
			in.close();
		}
    }

    AudioClip loadAudioClip(URL url) throws IOException{
		String			name;
		AudioClip		r;

		// Cached under the whole URL, so clips of the same file name in other folders stay apart.
		name = url.toExternalForm();

		// The lookup and the load run under one lock, so two callers asking for the same clip get
		// one shared instance.
		synchronized(audio) {
		if((r = (AudioClip) audio.get(name)) == null) {
			byte b[] = loadBytes(url, name);
			r = new AppletAudioClip(b);
			audio.put(name, r);
			}
		}

		return r;
    }

    Image loadImage(URL url) throws IOException {
		String			name;
		Image			r;

		// Cached under the whole URL, as in loadAudioClip.
		name = url.toExternalForm();

		synchronized(images) {
		if((r = (Image)images.get(name)) == null) {
			byte b[] = loadBytes(url, name);
			r = Toolkit.getDefaultToolkit().createImage(b);
			images.put(name, r);
			}
		}
		return r;
    }


    synchronized Class findURLClass(String name) throws ClassNotFoundException {
		String	path;
		byte b[] = null;
		URL url = null;

		try {
			path = name.replace('.', '/') + ".class";
			// Maps the class name to a path under the code base, for example "a.b.C" becomes
			// "a/b/C.class".
			url = new URL(codebase, path);
			b = loadBytes(url, path);
			return defineClass(name, b, 0, b.length);
		} catch(IOException e) {
			throw new ClassNotFoundException((url==null) ? name : url.toString()
			);
		}

		
    }

    public URL getResource(String name) {
		URL url;

		try {
			if((url = super.getResource(name)) != null)
				return url;
			url = new URL(codebase, name);
			// Opening and closing a stream checks that the code base resource exists; any failure
			// makes the result null.
			url.openStream().close();
		} catch(Exception e) {
			url = null;
		}

		return url;
    }

    public InputStream getResourceAsStream(String name) {
		InputStream	in;
		URL	url;

		// The parent lookup wins; the code base is asked only when it yields null, and an
		// IOException there gives null.
		if((in = super.getResourceAsStream(name)) != null)
			return in;

		try {
			url = new URL(codebase, name);
			return url.openStream();
		} catch(IOException e) {
			return null;
		}
    }
}
