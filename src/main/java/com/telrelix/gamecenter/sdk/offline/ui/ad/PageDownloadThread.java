/*
 * Background thread that downloads the page archive named by the dialog's dataUrl into the local
 * page directory and checks its MD5 against the dialog's md5. If the archive survives the check,
 * the thread unpacks it, deletes it and saves the config string. Saving the config makes
 * ConfigFetchThread skip the same config later, so a failed check leaves it unsaved and the
 * download runs again on a later show. Exceptions at either stage are printed and end the thread.
 */
package com.telrelix.gamecenter.sdk.offline.ui.ad;

import android.content.Context;

import com.telrelix.gamecenter.sdk.offline.account.AdPrefs;
import com.telrelix.gamecenter.sdk.offline.util.FileDownloader;
import com.telrelix.gamecenter.sdk.offline.util.FileUtils;
import com.telrelix.gamecenter.sdk.offline.util.StorageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

final class PageDownloadThread extends Thread
{
    final PageDialogHandler dialogHandler;
    
    PageDownloadThread(final PageDialogHandler dialogHandler) {
        super();
        this.dialogHandler = dialogHandler;
    }
    
    @Override
    public final void run() {
        try {
            // The archive's local name is the file-name part of dataUrl; the same name is rebuilt
            // below to find it.
            final String fileName = FileUtils.getFileName(this.dialogHandler.dialog.dataUrl);
            final String localPageDir = StorageUtils.getLocalPageDir(this.dialogHandler.dialog.context);
            // Any exception from the download skips the unpacking block entirely.
            new FileDownloader(fileName, this.dialogHandler.dialog.dataUrl, localPageDir).download();
            final PageDialog dialog = this.dialogHandler.dialog;
            // Unpack the downloaded archive, delete it and remember the config it came from
            try {
                final Context context = dialog.context;
                final String dataUrl = dialog.dataUrl;
                boolean booleanValue = false;
                final String localPageDir2 = StorageUtils.getLocalPageDir(context);
                FileUtils.makeDirs(localPageDir2);
                final String fileName2 = FileUtils.getFileName(dataUrl);
                final String string = localPageDir2 + fileName2;
                // A mismatched or unreadable archive is deleted, so the existence check below also
                // serves as the digest check.
                final File archive = new File(string);
                if (archive.exists() && !md5Matches(archive, dialog.md5)) {
                    archive.delete();
                }
                if (new File(string).exists()) {
                    // Unpacks into the directory that holds index/index.html.
                    FileUtils.unzipFile(string, localPageDir2);
                    final String localPageDir3 = StorageUtils.getLocalPageDir(context);
                    FileUtils.makeDirs(localPageDir3);
                    final String fileName3 = FileUtils.getFileName(dataUrl);
                    final String string2 = localPageDir3 + fileName3;
                    // The path is rebuilt as above, so this removes the archive once its content
                    // is unpacked.
                    final File file = new File(string2);
                    if (file.exists()) {
                        file.delete();
                    }
                    // Set only when an archive passed the check and was unpacked.
                    booleanValue = true;
                }
                if (booleanValue) {
                    // Saves the text ConfigFetchThread compares with, so the same config next time
                    // starts no download.
                    new AdPrefs().saveWebPage(dialog.context, dialog.configJson.toString());
                }
            }
            catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Streams the file through MD5 in 8 KB chunks and compares the lowercase hex text with
     * expected, ignoring case and surrounding spaces. A null expected or any read error gives
     * false.
     */
    private static boolean md5Matches(final File file, final String expected) {
        if (expected == null) {
            return false;
        }
        InputStream in = null;
        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            final byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            final StringBuilder hex = new StringBuilder();
            for (final byte b : digest.digest()) {
                // Masks to 0–255 and pads one-digit values, so each byte gives two hex digits:
                // 0x0a becomes "0a", and a 16-byte digest gives 32 characters.
                final String h = Integer.toHexString(b & 0xff);
                if (h.length() == 1) {
                    hex.append('0');
                }
                hex.append(h);
            }
            return hex.toString().equalsIgnoreCase(expected.trim());
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        finally {
            // Closes the stream whether hashing succeeded or failed; a close error is ignored.
            if (in != null) {
                try {
                    in.close();
                }
                catch (Exception ignored) {
                }
            }
        }
    }
}
