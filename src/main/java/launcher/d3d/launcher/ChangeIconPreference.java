/*
 * Keeps per-icon data for a launcher: each instance wraps one object in mPref (a bitmap, a
 * primary-strength Collator or the "change_icon" shared preferences), and each instance method
 * casts mPref to the type it needs, so only the methods that match how the instance was built can
 * be called. Static helpers save and load PNG icons in a ".changeicon" folder under the base path.
 * They name each file by joining name and suffix with "_", while reads and removals also handle
 * the older ":" form.
 */
package launcher.d3d.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.text.Collator;

import launcher.d3d.launcher.util.FileUtil;

import unnamed.BitmapUtil2;
import unnamed.BounceMath;

public final class ChangeIconPreference {
   private static ChangeIconPreference mSelf;
   /**
    * Holds a Bitmap, Collator or SharedPreferences depending on construction, and is null after
    * destroy or after the int constructor until getInstance fills it.
    */
   private Object mPref;

   public ChangeIconPreference(int n) {
   }

   public ChangeIconPreference(Bitmap bitmap) {
      this.mPref = bitmap;
      return;
   }

   public ChangeIconPreference() {
      Collator collator = Collator.getInstance();
      this.mPref = collator;
      // Primary strength compares base letters only, so case and accent differences count as equal
      // in matches.
      collator.setStrength(Collator.PRIMARY);
      collator.setDecomposition(Collator.CANONICAL_DECOMPOSITION);
   }

   /**
    * For name "pkg" and suffix "cls" this gives "pkg_cls", and a null suffix makes the key the
    * name alone.
    */
   private static String combineBmpName(String name, String suffix) {
      if (suffix == null) {
         return name;
      } else {
         return BounceMath.concat(name, "_", suffix);
      }
   }

   private static String combineBmpNameOld(String name, String suffix) {
      if (suffix == null) {
         return name;
      } else {
         return BounceMath.concat(name, ":", suffix);
      }
   }

   public static Bitmap getBitmap(String name, String suffix) {
      return BitmapUtil2.loadBitmap(ChangeIconPreference.getImgSavePath(name, ChangeIconPreference.combineBmpName(name, suffix)).getAbsolutePath());
   }

   public static Bitmap getBitmapOld(String name, String suffix) {
      return BitmapUtil2.loadBitmap(ChangeIconPreference.getImgSavePath(name, ChangeIconPreference.combineBmpNameOld(name, suffix)).getAbsolutePath());
   }

   /**
    * Creates the ".changeicon" directory on first use, while a null name returns null before any
    * directory is touched.
    */
   public static File getImgSavePath(String name, String fileName) {
      if (name == null) {
         return null;
      } else {
         File file = new File(FileUtil.getBasePath().concat("/.changeicon"));
         if (!file.exists()) {
            file.mkdirs();
         }
         return new File(file, fileName);
      }
   }

   public static ChangeIconPreference getInstance(Context context) {
      // The first call's context supplies the preferences, and later calls return the same
      // instance whatever context they pass.
      if (mSelf == null) {
         ChangeIconPreference changeIconPreference = new ChangeIconPreference(0);
         changeIconPreference.mPref = context.getSharedPreferences("change_icon", Context.MODE_PRIVATE);
         mSelf = changeIconPreference;
      }
      return mSelf;
   }

   public static void saveBmp(Bitmap bitmap, String name, String suffix) {
      FileOutputStream fileOutputStream = null;
      try {
         // The stream is opened, creating or emptying the file, before the null check, so a null
         // bitmap leaves an empty file behind.
         fileOutputStream = new FileOutputStream(ChangeIconPreference.getImgSavePath(name, ChangeIconPreference.combineBmpName(name, suffix)));
         if (bitmap == null) {
            return;
         }
         bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
         return;
      }
      catch (Exception exception) {
         // the bitmap is only released when saving failed
         if (bitmap != null) {
            bitmap.recycle();
         }
         return;
      }
      finally {
         if (fileOutputStream != null) {
            try {
               fileOutputStream.close();
            }
            catch (Exception exception) {
            }
         }
      }
   }

   public void destroy() {
      this.mPref = null;
   }

   public Bitmap getTexture() {
      return (Bitmap)this.mPref;
   }

   /**
    * Reads the old ":" key first; a hit is moved to the "_" key and returned, otherwise the "_"
    * key is read, giving null when neither key exists.
    */
   public String getValue(String name, String suffix) {
      SharedPreferences prefs = (SharedPreferences)this.mPref;
      String value = prefs.getString(ChangeIconPreference.combineBmpNameOld(name, suffix), null);
      if (value != null) {
         // migrate the value stored under the old key format
         prefs.edit().remove(ChangeIconPreference.combineBmpNameOld(name, suffix)).commit();
         this.setValue(name, suffix, value);
         return value;
      }
      return prefs.getString(ChangeIconPreference.combineBmpName(name, suffix), null);
   }

   public void initForSize(int size) {
      // Scales to a size by size square, so the aspect ratio is not kept. The previous bitmap is not
      // recycled.
      this.mPref = Bitmap.createScaledBitmap((Bitmap)this.mPref, size, size, false);
   }

   public boolean matches(String query, String target) {
      Collator collator = (Collator)this.mPref;
      int comparison = collator.compare(query, target);
      // when query sorts before target, target still matches if it starts with query
      if (comparison != -1 ? comparison == 0 : collator.compare(query.concat("\uffff"), target) > -1) {
         return true;
      }
      return false;
   }

   /**
    * Clears the "_" key and, if its file exists, deletes the file and stops, leaving the ":" key
    * and file untouched; only when no "_" file exists are the ":" key and file removed too.
    */
   public void removeValue(String name, String suffix) {
      SharedPreferences prefs = (SharedPreferences)this.mPref;
      prefs.edit().remove(ChangeIconPreference.combineBmpName(name, suffix)).commit();
      File imgSavePath = ChangeIconPreference.getImgSavePath(name, ChangeIconPreference.combineBmpName(name, suffix));
      if (imgSavePath.exists()) {
         imgSavePath.delete();
         return;
      }
      prefs.edit().remove(ChangeIconPreference.combineBmpNameOld(name, suffix)).commit();
      File oldImgSavePath = ChangeIconPreference.getImgSavePath(name, ChangeIconPreference.combineBmpNameOld(name, suffix));
      if (!oldImgSavePath.exists()) return;
      oldImgSavePath.delete();
   }

   public void setValue(String name, String suffix, String value) {
      // An empty name or empty suffix stores nothing, while a null suffix stores the value under
      // the bare name.
      if (name.equals("")) return;
      if ("".equals(suffix)) return;
      ((SharedPreferences)this.mPref).edit().putString(ChangeIconPreference.combineBmpName(name, suffix), value).commit();
   }
}
