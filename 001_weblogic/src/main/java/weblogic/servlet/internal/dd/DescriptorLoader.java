package weblogic.servlet.internal.dd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import weblogic.servlet.internal.ServletContextImpl;
import weblogic.servlet.internal.session.SessionContext;
import weblogic.utils.NestedException;
import weblogic.utils.jar.JarFile;

/**
 * Reads a Web Application (a directory, or a .war archive unpacked into a temporary directory)
 * and its WEB-INF/web.xml, and makes the servlet context it describes: context parameters,
 * servlets and their mappings, MIME mappings, welcome files, error pages and the session
 * timeout. Classes come from WEB-INF/classes and WEB-INF/lib/*.jar.
 */
public class DescriptorLoader {

    private File root;
    private Element webApp;

    public DescriptorLoader(String dir) throws IOException, NestedException {
        root = new File(dir);
        if (!root.isDirectory())
            throw new FileNotFoundException(dir);
        parse();
    }

    public DescriptorLoader(JarFile war) throws IOException, NestedException {
        root = File.createTempFile("war", "");
        root.delete();
        root.mkdirs();
        for (Enumeration e = war.entries(); e.hasMoreElements(); ) {
            ZipEntry entry = (ZipEntry) e.nextElement();
            File f = new File(root, entry.getName());
            String path = f.getCanonicalPath(), rootPath = root.getCanonicalPath();
            if (!path.equals(rootPath) && !path.startsWith(rootPath + File.separator))
                throw new IOException("Bad entry in archive: " + entry.getName());
            if (entry.isDirectory()) {
                f.mkdirs();
                continue;
            }
            f.getParentFile().mkdirs();
            InputStream in = war.getInputStream(entry);
            try {
                FileOutputStream out = new FileOutputStream(f);
                try {
                    byte[] b = new byte[4096];
                    int n;
                    while ((n = in.read(b)) > 0)
                        out.write(b, 0, n);
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
        }
        parse();
    }

    private void parse() throws IOException, NestedException {
        File dd = new File(root, "WEB-INF" + File.separator + "web.xml");
        if (!dd.isFile())
            throw new FileNotFoundException(dd.getPath());
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            DocumentBuilder b = f.newDocumentBuilder();
            // The DTD named by the descriptor is not fetched.
            b.setEntityResolver(new EntityResolver() {
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new java.io.StringReader(""));
                }
            });
            Document doc = b.parse(dd);
            webApp = doc.getDocumentElement();
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new NestedException("Could not parse " + dd, e);
        }
    }

    private static NodeList children(Element e, String name) {
        return e.getElementsByTagName(name);
    }

    private static String text(Element e, String name) {
        NodeList l = e.getElementsByTagName(name);
        if (l.getLength() == 0) return null;
        return l.item(0).getTextContent().trim();
    }

    private static String classpath(File root) {
        StringBuffer cp = new StringBuffer(new File(root, "WEB-INF/classes").getPath());
        String[] libs = new File(root, "WEB-INF/lib").list();
        for (int i = 0; libs != null && i < libs.length; i++)
            if (libs[i].endsWith(".jar") || libs[i].endsWith(".zip"))
                cp.append(File.pathSeparator)
                  .append(new File(root, "WEB-INF/lib/" + libs[i]).getPath());
        return cp.toString();
    }

    public ServletContextImpl createServletContext(String name, boolean verbose) {
        ServletContextImpl ctx = new ServletContextImpl(name, verbose, -1, classpath(root));
        ctx.setDocroot(root.getPath());

        NodeList l = children(webApp, "context-param");
        for (int i = 0; i < l.getLength(); i++) {
            Element e = (Element) l.item(i);
            ctx.setInitParameter(text(e, "param-name"), text(e, "param-value"));
        }

        l = children(webApp, "servlet");
        for (int i = 0; i < l.getLength(); i++) {
            Element e = (Element) l.item(i);
            StringBuffer args = new StringBuffer();
            NodeList p = children(e, "init-param");
            for (int j = 0; j < p.getLength(); j++) {
                Element ip = (Element) p.item(j);
                if (args.length() > 0) args.append(',');
                args.append(text(ip, "param-name")).append('=').append(text(ip, "param-value"));
            }
            String sname = text(e, "servlet-name");
            String cls = text(e, "servlet-class");
            if (sname != null && cls != null)
                ctx.registerServlet(sname, cls, args.length() > 0 ? args.toString() : null);
        }

        l = children(webApp, "servlet-mapping");
        for (int i = 0; i < l.getLength(); i++) {
            Element e = (Element) l.item(i);
            ctx.registerServletMap(text(e, "url-pattern"), text(e, "servlet-name"));
        }

        l = children(webApp, "mime-mapping");
        for (int i = 0; i < l.getLength(); i++) {
            Element e = (Element) l.item(i);
            ctx.addMimeMapping(text(e, "extension"), text(e, "mime-type"));
        }

        l = children(webApp, "welcome-file");
        StringBuffer welcome = new StringBuffer();
        for (int i = 0; i < l.getLength(); i++) {
            if (i > 0) welcome.append(',');
            welcome.append(l.item(i).getTextContent().trim());
        }
        ctx.setIndexFiles(welcome.toString());

        l = children(webApp, "error-page");
        for (int i = 0; i < l.getLength(); i++) {
            Element e = (Element) l.item(i);
            if (text(e, "error-code") != null)
                ctx.registerError(text(e, "error-code"), text(e, "location"));
        }

        String timeout = null;
        l = children(webApp, "session-config");
        if (l.getLength() > 0)
            timeout = text((Element) l.item(0), "session-timeout");
        if (timeout != null)
            ctx.setSessionParam(SessionContext.timeoutSecsProp,
                                String.valueOf(Integer.parseInt(timeout) * 60));

        return ctx;
    }
}
