/*
 * Turns file or stream bytes into standard Base64 strings, and downloads a URL's content into a
 * directory. encryptToBase64 reads a whole file by path. getBase64FromInputStream drains and
 * closes a stream. Both return null instead of throwing when an IOException occurs. download
 * streams the connection body into a file and creates the target directory first. main chains
 * download and encryptToBase64 as a manual run.
 */
package com.zenrevo.daas.guard.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

public class FileConvertBase64 {
    public static String encryptToBase64(String filePath) {
        // A null path returns null before Paths.get is reached.
        if (filePath == null) {
            return null;
        }
        try {
            // Loads the whole file into memory at once, so a large file costs its full size plus a
            // Base64 string about one third larger.
            byte[] b = Files.readAllBytes(Paths.get(filePath));
            return Base64.getEncoder().encodeToString(b);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getBase64FromInputStream(InputStream in) {
        byte[] data = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buff = new byte[100];
            int rc = 0;
            // Copies in 100-byte chunks. The > 0 test ends the loop at end of stream (-1) and also
            // on any read that returns zero bytes.
            while ((rc = in.read(buff, 0, 100)) > 0) {
                baos.write(buff, 0, rc);
            }
            data = baos.toByteArray();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed here on success and on failure, so callers must not reuse it
            // after this call.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // 读取失败时没有数据
        if (data == null) {
            return null;
        }
        return Base64.getEncoder().encodeToString(data);
    }

    public static void download(String urlString,String fileName, String savePath, Integer index) throws Exception {
        URL url = new URL(urlString);
        URLConnection con = url.openConnection();
        // Sets only the connect timeout, 5 * 1000 = 5000 ms. No read timeout is set on the
        // connection.
        con.setConnectTimeout(5 * 1000);
        InputStream is = con.getInputStream();
        OutputStream os = null;
        try {
        byte[] bs = new byte[1024];
        int len;

        File sf = new File(savePath);

        // mkdirs also creates any missing parent directories of savePath.
        if (!sf.exists()) {
            sf.mkdirs();
        }
        String subfix = fileName.substring(fileName.lastIndexOf(".") + 1);

        String newfileName = index + "." + subfix;
        // Writes under the given fileName inside savePath. FileOutputStream truncates any existing
        // file of that name.
        os = new FileOutputStream(new File(sf, fileName));
        while ((len = is.read(bs)) != -1) {
            os.write(bs, 0, len);
        }

        } finally {
            // The nested finally closes the input stream even when closing the output stream
            // throws.
            try {
                if (os != null) {
                    os.close();
                }
            } finally {
                is.close();
            }
        }
    }

    public static void main(String[] args) throws Exception {
        // Runs nine rounds, i = 1 to 9. Each round appends i to the base URL, downloads to a
        // numbered file name and prints the Base64 of the saved file.
        for (int i = 1; i < 10; i++) {
            String url = "https://smartdl.lenovo.com.cn/frontend/browser/hao.edge/image/af4616c312d.png";
            url = url + i;
            String filename = "sftp_test (" + i + ").jpg";
            String savepath = "C:\\Users\\Desktop\\testDownload";
            download(url,filename, savepath, i);
            // The backslash separator matches the Windows-style savepath above.
            String filePath = savepath + "\\" + filename;

            String base64 = encryptToBase64(filePath);
            System.out.println(base64);
            System.out.println("---------------------------------------");
        }
    }


}
