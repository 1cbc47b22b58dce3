package weblogic.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class FileEncoderEBCDIC implements FileEncoder {

    public static void main(String[] args)
    {
	if (args.length > 0) {
	    new FileEncoderEBCDIC().encodeFile(args[0]);
	}
    }

    public FileEncoderEBCDIC()
    {
    }

    public void encodeFile(String filename)
    {
	// The "_orig" backup marks a converted file. Without this check a second run would convert it
	// again.
	File temp = new File(filename + "_orig");
	if (temp.exists()) {
	    // Bypass the file; it's already converted.
	    //
	    System.out.println("File bypassed; already converted.");
	    return;
	}

	BufferedReader br = null;
	BufferedWriter bw = null;
	try {
	    File a = new File(filename);
	    // ISO 8859-1 maps each input byte to exactly one char, 0 to 255.
	    br = new BufferedReader(
				    new InputStreamReader(
					new FileInputStream(a), "8859_1"));
            
	    File b = new File(filename + "_ebcdic");
	    // No charset is named, so the platform default encoding decides the output bytes. The
	    // result is EBCDIC only where that default is EBCDIC.
	    bw = new BufferedWriter(
				    new OutputStreamWriter(
					new FileOutputStream(b)));

	    // The java.io.Reader specification indicates that when
            // a character is read it will be returned in the lower two
            // bytes and the upper two bytes will be 0.  Therefore, 
            // no masking is needed.
            //
            int readd;
	    while ((readd=br.read()) != -1) {
		bw.write(readd);
	    }
	    br.close();
	    bw.close();

	    // The backup name is also the skip marker, so if this rename fails a later run converts
	    // the file again.
	    if (! a.renameTo(new File(filename + "_orig"))) {
		System.out.println("Unable to rename " + a + " to " + a + "_orig");
	    }
	    // If this rename fails, the converted text stays in the "_ebcdic" file.
	    if (! b.renameTo(new File(filename))) {
		System.out.println("Unable to rename " + b + " to " + a);
		return;
	    }
	}
	catch (Exception e) {
	    System.out.println("Error in EBCDIC conversion on file: " + filename);
	    System.out.println("Exception encountered: " + e);
	    return;
	}
	finally {
	    try { if (br != null) br.close(); } catch (Exception e) { }
	    try { if (bw != null) bw.close(); } catch (Exception e) { }
	}
    }
}
