package weblogic.servlet.jhtmlc;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Hashtable;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

/**
 * Serves .jhtml pages of the document root. A page is parsed into its sections and turned
 * into the source of a servlet (a JhtmlServlet unless the page names another superclass), which
 * is compiled into the working directory, loaded and run. The page is compiled again when its
 * file changes.
 *
 * Init parameters: workingDir (where the generated classes go, default "jhtmlc_classes"),
 * verbose (true to log each compile).
 */
public class PageCompileServlet extends HttpServlet {

    private File workingDir;
    private boolean verbose;
    /** servlet path to its compiled page */
    private Hashtable pages = new Hashtable();

    private static class Page {
        long lastModified;
        Servlet servlet;
    }

    public void init() throws ServletException {
        String dir = getInitParameter("workingDir");
        workingDir = new File(dir == null ? "jhtmlc_classes" : dir);
        workingDir.mkdirs();
        verbose = "true".equalsIgnoreCase(getInitParameter("verbose"));
    }

    public void service(HttpServletRequest req, HttpServletResponse res)
        throws ServletException, IOException
    {
        String path = req.getServletPath();
        if (req.getPathInfo() != null && path.indexOf('.') < 0)
            path = path + req.getPathInfo();
        String real = getServletContext().getRealPath(path);
        File src = real == null ? null : new File(real);
        if (src == null || !src.isFile()) {
            res.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        getPage(path, src).service(req, res);
    }

    private synchronized Servlet getPage(String path, File src) throws ServletException {
        Page page = (Page) pages.get(path);
        if (page != null && page.lastModified == src.lastModified())
            return page.servlet;
        if (page != null) {
            page.servlet.destroy();
            pages.remove(path);
        }
        page = new Page();
        page.lastModified = src.lastModified();
        page.servlet = compile(path, src);
        page.servlet.init(getServletConfig());
        pages.put(path, page);
        return page.servlet;
    }

    /**
     * The generated class is named after the page's path, and gets a new number on each
     * compile so that a changed page loads as a new class.
     */
    private int serial;

    private Servlet compile(String path, File src) throws ServletException {
        JhtmlParser parser = new JhtmlParser();
        try {
            FileReader r = new FileReader(src);
            try {
                parser.parse(r);
            } finally {
                r.close();
            }
        } catch (Exception e) {
            throw new ServletException("Could not parse " + src + ": " + e);
        }
        StringBuffer name = new StringBuffer("_");
        for (int i = 0; i < path.length(); i++) {
            char c = path.charAt(i);
            name.append(Character.isJavaIdentifierPart(c) ? c : '_');
        }
        name.append("_").append(++serial);
        JavaSection pkgSection = parser.getPackageSection();
        String pkg = pkgSection == null ? "jhtmlc" : strip(pkgSection.getCode(), "package");
        String cls = name.toString();
        File dir = new File(workingDir, pkg.replace('.', File.separatorChar));
        dir.mkdirs();
        File java = new File(dir, cls + ".java");
        try {
            FileWriter w = new FileWriter(java);
            try {
                w.write(generate(parser, pkg, cls));
            } finally {
                w.close();
            }
        } catch (IOException e) {
            throw new ServletException("Could not write " + java + ": " + e);
        }
        if (verbose)
            log("Compiling " + src + " into " + java);
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        if (javac == null)
            throw new ServletException("No Java compiler in this JVM: run the server on a JDK");
        StringWriter errors = new StringWriter();
        String cp = System.getProperty("java.class.path");
        String scp = ((weblogic.servlet.internal.ServletContextImpl) getServletContext()).getClasspath();
        if (scp.length() > 0)
            cp = cp + File.pathSeparator + scp;
        int rc = javac.run(null, null, new WriterStream(errors), new String[] {
            "-nowarn", "-classpath", cp, "-d", workingDir.getPath(), java.getPath() });
        if (rc != 0) {
            throw new ServletException("Compilation of " + src + " failed:\n" + errors);
        }
        try {
            URLClassLoader loader = new URLClassLoader(new URL[] { workingDir.toURI().toURL() },
                ((weblogic.servlet.internal.ServletContextImpl) getServletContext())
                    .getServletClassLoader());
            return (Servlet) loader.loadClass(pkg + "." + cls).newInstance();
        } catch (Exception e) {
            throw new ServletException("Could not load the class compiled from " + src + ": " + e);
        }
    }

    private static class WriterStream extends java.io.OutputStream {
        private StringWriter w;
        WriterStream(StringWriter w) { this.w = w; }
        public void write(int b) { w.write(b); }
    }

    /**
     * The section's code without the keyword and semicolon it may be written with.
     */
    private static String strip(String code, String keyword) {
        code = code.trim();
        if (code.startsWith(keyword + " "))
            code = code.substring(keyword.length()).trim();
        if (code.endsWith(";"))
            code = code.substring(0, code.length() - 1).trim();
        return code;
    }

    private static String quote(String s) {
        StringBuffer sb = new StringBuffer("\"");
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
            case '"': sb.append("\\\""); break;
            case '\\': sb.append("\\\\"); break;
            case '\n': sb.append("\\n"); break;
            case '\r': sb.append("\\r"); break;
            case '\t': sb.append("\\t"); break;
            default:
                if (c < ' ' || c > '~')
                    sb.append("\\u").append(Integer.toHexString(0x10000 | c).substring(1));
                else
                    sb.append(c);
            }
        }
        return sb.append('"').toString();
    }

    /**
     * The servlet source of a parsed page. HTML text is printed as it stands, print sections
     * print their value, code sections run in page order; out, request and response are in scope.
     */
    String generate(PageCompileParser p, String pkg, String cls) {
        StringWriter sw = new StringWriter();
        PrintWriter w = new PrintWriter(sw);
        w.println("package " + pkg + ";");
        w.println("import java.io.*;");
        w.println("import javax.servlet.*;");
        w.println("import javax.servlet.http.*;");
        JavaSection[] s = p.getImportSections();
        for (int i = 0; i < s.length; i++)
            w.println("import " + strip(s[i].getCode(), "import") + ";");
        JavaSection ext = p.getExtendsSection();
        w.print("public class " + cls + " extends "
                + (ext == null ? JhtmlServlet.class.getName() : strip(ext.getCode(), "extends")));
        s = p.getImplementsSections();
        for (int i = 0; i < s.length; i++)
            w.print((i == 0 ? " implements " : ", ") + strip(s[i].getCode(), "implements"));
        w.println(" {");
        s = p.getClassSections();
        for (int i = 0; i < s.length; i++)
            w.println(s[i].getCode());
        JavaSection m = p.getMethodSection();
        w.println("public void " + (m == null ? "service" : strip(m.getCode(), "void"))
                  + "(HttpServletRequest request, HttpServletResponse response)"
                  + " throws ServletException, IOException {");
        w.println("response.setContentType(\"text/html\");");
        w.println("PrintWriter out = response.getWriter();");
        Section[] ss = p.getServiceSections();
        for (int i = 0; i < ss.length; i++) {
            if (ss[i] instanceof HtmlSection)
                w.println("out.print(" + quote(ss[i].getCode()) + ");");
            else if (((JavaSection) ss[i]).getType() == JavaSection.PRINT)
                w.println("out.print(" + ss[i].getCode() + ");");
            else
                w.println(ss[i].getCode());
        }
        w.println("out.flush();");
        w.println("}");
        w.println("}");
        w.flush();
        return sw.toString();
    }
}
