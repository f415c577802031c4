/*
 * Stores string key-value pairs under a name in two places: the app's SharedPreferences file of
 * that name and, when external storage is mounted, a properties file named after it with a ".rd"
 * extension in a records directory. Writes and removals go to preferences first and then rewrite
 * the external file; reads try the external file first and fall back to preferences when it yields
 * nothing. getStorageFile creates the directory and file on demand, so the existence checks in the
 * writers pass whenever storage is mounted. Errors are logged, not thrown.
 */
package com.telrelix.gamecenter.sdk.offline.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Environment;

import com.telrelix.gamecenter.sdk.offline.config.AppConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.Set;

public final class StorageHelper {
  /********************
   * External Storage *
   *******************/
  private static String readProperty(String name, String key){
    try {
      File path = getStorageFile(name);
      if(path != null && path.exists()){
        Properties p = loadProperties(path);
        return p.getProperty(key);
      }
    } catch (Exception ex){
      Logger.logException(ex);
    }
    return null;
  }

  /**
   * Returns null rather than an empty map when the file has no entries or cannot be loaded, which
   * makes getAllValues use preferences; keys and values are cast to String.
   */
  private static HashMap readAllProperties(String name){
    try {
      Properties props = loadProperties(getStorageFile(name));
      Set<Entry<Object, Object>> entrySet = props.entrySet();
      Iterator<Entry<Object, Object>> iterator = entrySet.iterator();
      if(iterator.hasNext()){
        HashMap results = new HashMap();
        while(iterator.hasNext()){
          Entry<Object, Object> entry = iterator.next();
          results.put((String)entry.getKey(), (String)entry.getValue());
        }
        return results;
      }
    } catch (Exception ex){
      Logger.logException(ex);
    }
    return null;
  }

  /**
   * Returns null for a null or missing path or a read error, so callers must handle a null
   * Properties.
   */
  private static Properties loadProperties(File path){
    try {
      if(path != null && path.exists()){
        InputStream is = new FileInputStream(path);
        Properties props = new Properties();
        props.load(is);
        is.close();
        return props;
      }
    } catch (Exception ex){
      Logger.logException(ex);
    }
    return null;
  }

  /**
   * The preferences are cleared first; when storage is unmounted, getStorageFile returns null and
   * the delete throws an exception that is logged.
   */
  public static void clearPrefs(Context c, String name){
    SharedPreferences pref = c.getSharedPreferences(name, Context.MODE_PRIVATE);
    Editor ed = pref.edit();
    ed.clear();
    ed.commit();

    try {
    	File file = getStorageFile(name);
    	file.delete();
    } catch (Exception ex){
      Logger.logException(ex);
    }
  }

  /**
   * Removal from the file reloads it, drops the key and rewrites the whole file.
   */
  public static void removeValue(Context c, String name, String key){
    SharedPreferences pref = c.getSharedPreferences(name, Context.MODE_PRIVATE);
    Editor ed = pref.edit();
    ed.remove(key);
    ed.commit();

    try {
      File path = getStorageFile(name);
      if(path != null && path.exists()){
        Properties p = loadProperties(path);
        p.remove(key);
        storeProperties(p, path);
      }
    } catch (Exception ex){
      Logger.logException(ex);
    }
  }

  /**
   * Commits to preferences synchronously, then loads, updates and rewrites the whole external
   * file, so both stores hold the value when storage is mounted.
   */
  public static void saveValue(Context c, String name, String key, String value){
    SharedPreferences pref = c.getSharedPreferences(name, Context.MODE_PRIVATE);
    Editor ed = pref.edit();
    ed.putString(key, value);
    ed.commit();

    try {
      File path = getStorageFile(name);
      if(path != null && path.exists()){
        Properties p = loadProperties(path);
        p.setProperty(key, value);
        storeProperties(p, path);
      }
    } catch (Exception ex){
      Logger.logException(ex);
    }
  }

  /**
   * Opening the stream replaces the file's content with the full set of properties passed in.
   */
  private static void storeProperties(Properties p, File path){
    try {
      OutputStream os = new FileOutputStream(path);
      p.store(os, null);
      os.close();
    } catch (Exception ex){
      Logger.logException(ex);
    }
  }

  /**
   * For a name "x" the file is the external storage root, a slash, recordsDir and "x.rd"; returns
   * null when storage is unmounted or creating the file throws.
   */
  private static File getStorageFile(String name){
    try {
      if(AppUtils.isExternalStorageMounted()){
        String rootPath = Environment.getExternalStorageDirectory() + "/" + AppConstants.recordsDir;
        // recordsDir is concatenated directly with the name, so it must end with a separator.
        String filePath = rootPath + name + ".rd";

        File rootFile = new File(rootPath);
        if(!rootFile.exists())
          rootFile.mkdirs();
        
        File file = new File(filePath);
        if(!file.exists())
        	file.createNewFile();

        return file;
      }
    } catch (Exception ex){
      Logger.logException(ex);
    }
    return null;
  }

  /************
   * SharedPreferences Storage *
   ***********/
  public static String getValue(Context c, String name, String key){
    // An empty string in the file counts as missing, so preferences are consulted; null from both
    // means the key is absent.
    String result = readProperty(name, key);
    if(result == null || result.equals("")){
      SharedPreferences pref = c.getSharedPreferences(name, Context.MODE_PRIVATE);
      result = pref.getString(key, null);
    }
    return result;
  }

  /**
   * The file's entries are used only if there is at least one; otherwise all preference values are
   * returned, which may include non-string types.
   */
  public static HashMap getAllValues(Context c, String name){
    HashMap map = null;
    map = readAllProperties(name);
    if(map == null || map.size() <= 0)
      map = loadAllFromPrefs(c, name);
    return map;
  }

  private static HashMap loadAllFromPrefs(Context c, String name){
    HashMap map = null;
    try {
      SharedPreferences pref = c.getSharedPreferences(name, Context.MODE_PRIVATE);
      map = (HashMap)pref.getAll();
    } catch (Exception ex){
      Logger.logException(ex);
    }
    return map;
  }
}
