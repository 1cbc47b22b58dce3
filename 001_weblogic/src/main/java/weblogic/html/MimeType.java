package weblogic.html;

import weblogic.servlet.MimeTypes;

/**
 * Holds Mime types for easy reference.
 *
 * These types are for type checking and not used to actually encode/decode
 * anything.
 */
public class MimeType extends MarkupElement implements MimeTypes{

    /**
     * text/css format
     */
    public static MimeType textCss = new MimeType("text/css");
    /**
     * text/vbscript format
     */
    public static MimeType textVbscript = new MimeType("text/vbscript");
    /**
     * text/plain format
     */
    public static MimeType textPlain = new MimeType("text/plain");
    /**
     * text/richtext format
     */
    public static MimeType textRichtext = new MimeType("text/richtext");
    /**
     * text/html format
     */
    public static MimeType textHtml = new MimeType("text/html");
    /**
     * multipart/mixed format
     */
    public static MimeType multiMixed = new MimeType("multipart/mixed");
    /**
     * multipart/form-data format
     */
    public static MimeType multiFormdata = new MimeType("multipart/form-data");
    /**
     * multipart/related format
     */
    public static MimeType multiRelated = new MimeType("multipart/related");
    /**
     * multipart/signed format
     */
    public static MimeType multiSigned = new MimeType("multipart/signed");
    /**
     * multipart/encrypted format
     */
    public static MimeType multiEncrypted = new MimeType("multipart/encrypted");
    /**
     * application/postscript format
     */
    public static MimeType appPostscript = new MimeType("application/postscript");
    /**
     * application/dca-rft format
     */
    public static MimeType appDcarft = new MimeType("application/dca-rft");
    /**
     * application/rtf format
     */
    public static MimeType appRtf = new MimeType("application/rtf");
    /**
     * application/mac-binhex40 format
     */
    public static MimeType appMacbinhex40 = new MimeType("application/mac-binhex40");
    /**
     * application/pdf a.k.a. acrobat format
     */
    public static MimeType appPdf = new MimeType("application/pdf");
    /**
     * application/zip format
     */
    public static MimeType appZip = new MimeType("application/zip");
    /**
     * application/msword format
     */
    public static MimeType appMsword = new MimeType("application/msword");
    /**
     * application/sgml format
     */
    public static MimeType appSgml = new MimeType("application/sgml");
    /**
     * image/jpeg format
     */
    public static MimeType imageJpeg = new MimeType("image/jpeg");
    /**
     * image/gif format
     */
    public static MimeType imageGif = new MimeType("image/gif");
    /**
     * image/ief format
     */
    public static MimeType imageIef = new MimeType("image/ief");
    /**
     * image/tiff format
     */
    public static MimeType imageTiff = new MimeType("image/tiff");
    /**
     * image/cgm format
     */
    public static MimeType imageCgm = new MimeType("image/cgm");
    /**
     * audio/basic format
     */
    public static MimeType audioBasic = new MimeType("audio/basic");
    /**
     * audio/32kadpcm format
     */
    public static MimeType audio32kadpcm = new MimeType("audio/32kadpcm");
    /**
     * video/mpeg format
     */
    public static MimeType videoMpeg = new MimeType("video/mpeg");
    /**
     * video/quicktime format
     */
    public static MimeType videoQuicktime = new MimeType("video/quicktime");
    /**
     * model/iges format
     */
    public static MimeType modelIges = new MimeType("model/iges");
    /**
     * model/vrml format
     */
    public static MimeType modelVrml = new MimeType("model/vrml");
    /**
     * model/mesh format
     */
    public static MimeType modelMesh = new MimeType("model/mesh");


    /**
     * Nothing checks the string. Any value works, such as "text/x-custom". MarkupElement keeps it
     * and returns it through toString(). ObjectElement.setType and setCodetype write that string
     * as a quoted attribute, so setType(MimeType.textHtml) emits type="text/html". The constants
     * above are shared instances, so every caller passing MimeType.appPdf hands over the same
     * object.
     */
    public MimeType(String type) {
        super(type);
    }
}
