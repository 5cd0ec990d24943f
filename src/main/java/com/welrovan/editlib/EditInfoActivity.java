/*
 * Runs a screen for editing a launcher item's icon image and title, and sends the result back to
 * the app as a broadcast. The caller starts it with extras through Companion.startActivity.
 * parseIntent copies those extras into Compose state that the screen composable reads and changes
 * through the public methods. A new image can come from the photo picker (then an optional crop
 * app) or from an icon-pack selection activity. Both return through the shared imagePick launcher
 * into handleActivityResult. Shaping, the white base and reset all work on two shared bitmaps,
 * tempBitmap and tempIconBase. onConfirm broadcasts the chosen icon and title. The static
 * Companion also keeps the storage root for temporary image files and holds a pixel-scan heuristic
 * used when scaling icons.
 */
package com.welrovan.editlib;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.StabilityInferred;

import com.welrovan.editlib.util.BitmapUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import launcher.d3d.launcher.ChangeIconPreference;
import launcher.d3d.launcher.R;

import unnamed.ThemeContentLambda;
import unnamed.ActivityContentLambda;
import unnamed.StringUtil;
import unnamed.EditInfoShapes;
import unnamed.PickerResultCallback;
import unnamed.DeviceUtils;
import unnamed.PathUtil;
import unnamed.AdaptiveIconShape;
import unnamed.PixelSample;
import unnamed.IconRenderer;
import unnamed.DockBgClickListener;
import unnamed.RandomUtils;
import unnamed.ConstructorMarker;
import unnamed.EmptyList;
import unnamed.ReceiverUtilsKt;
import unnamed.IconShapeProcessor;
import unnamed.UnitValue;
import unnamed.DeviceUtils2;

/**
 * Acts as the state holder for the edit screen: the MutableState fields below are read during
 * composition, so calling one of the private setters redraws the screen. Both result launchers are
 * created in the constructor, which the Activity Result API requires to happen before the activity
 * reaches STARTED.
 */
@StabilityInferred
public final class EditInfoActivity extends ComponentActivity {

    /**
     * Broadcast action set by onConfirm. The key constants below hold the same strings that
     * parseIntent, onConfirm and Companion.startActivity write as literals, so a key must be
     * changed in both places.
     */
    public static final String EDITINFO_ACTION = "_editinfo_action";
    public static final String EXTRA_ITEM_TYPE = "item_type";
    public static final String EXTRA_NAME = "component_name";
    public static final String EXTRA_ID = "icon_id";
    public static final String EXTRA_BITMAP = "icon_bitmap";
    public static final String EXTRA_LABLE = "icon_title";
    public static final String EXTRA_LAUNCHER_STATE = "launcher_state";
    public static final String EXTRA_ICON_RESOURCE = "icon_resource";
    public static final String EXTRA_IS_RESET = "isReset";
    public static final String EXTRA_IS_URI_SHORTCUT = "is_shortcut";
    public static final String EXTRA_IS_APPLY_IN_DRAWER = "isApplyInDrawer";
    public static final String EXTRA_IS_REGULAR_COLOR = "is_regular_color";
    public static final String EXTRA_ORIGIN_BITMAP = "origin_bitmap";
    public static final String PACKAGE_NAME = "package_name";
    public static final String APP_NAME = "app_name";
    public static final int REQUEST_CHANGE_ICON_FROM_CROP_FIRST = 15;
    public static final int REQUEST_CHANGE_ICON_FROM_CROP_SECOND = 16;
    public static final int REQUEST_CHANGE_ICON_FROM_PACKAGE = 17;
    /**
     * Static root directory for temporary files. getBasePath fills it lazily and initRooPath can
     * set it. Because it is static, every instance in the process shares it.
     */
    private static String ROOT_PATH;
    /**
     * Application context used by getBasePath. While it is null and ROOT_PATH is empty,
     * getBasePath cannot resolve a directory.
     */
    private static Context sContext;
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    /**
     * Sub-path that getBasePath joins onto ROOT_PATH. It is empty unless initRooPath is given a
     * non-empty rootFile.
     */
    private static String ROOT_FILE;
    /**
     * Icon shown in the preview. Every image source, shape and base change ends by writing here.
     */
    private final MutableState<Bitmap> iconBitmapState = SnapshotStateKt.e(null);
    private final MutableState<String> iconNameState = SnapshotStateKt.e("");
    /**
     * Index into shapeTemplates of the shape last applied, or -1 for none. resetIcon sets it back
     * to -1.
     */
    private final MutableIntState selectPositionState = SnapshotIntStateKt.mutableIntStateOf(-1);
    /**
     * Whether the white base from toggleIconBase is on. Any newly loaded image clears it, because
     * that image has no base.
     */
    private final MutableState<Boolean> isAddIconBaseState = SnapshotStateKt.e(false);
    private final MutableState<Boolean> isApplyInDrawerState = SnapshotStateKt.e(false);
    private final MutableState<Boolean> showIconPackDialogState = SnapshotStateKt.e(false);
    private final MutableState iconPackListState = SnapshotStateKt.e(EmptyList.EMPTY);
    /**
     * Drawable ids offered as tiles. The first three are template_0, icon_pack and select_pic, and
     * mask drawables follow; changeIconShape decodes whatever entry its position selects.
     */
    private final List<Integer> shapeTemplates = new ArrayList<>();
    /**
     * Plain start-for-result launcher shared by the crop intent and the icon-pack selection
     * activity. onImagePickResult passes such results on to handleActivityResult, which tells them
     * apart by their extras.
     */
    private final ActivityResultLauncher<Intent> imagePick;
    private final ActivityResultLauncher<PickVisualMediaRequest> photoPicker;
    private long id;
    private int itemType;
    private ComponentName componentName;
    private boolean isWorkspace;
    private Intent.ShortcutIconResource shortcutIconResource;
    /**
     * Icon as it was before editing. resetIcon restores it, and onConfirm sends it on a reset when
     * no stored custom icon exists.
     */
    private Bitmap originIcon;
    private boolean isUriShortcut;
    private boolean regularColor;
    /**
     * Last icon without the white base. toggleIconBase restores it when the base is unchecked, and
     * changeIconShape shapes it and writes its result back here, so shapes apply on top of earlier
     * ones.
     */
    private Bitmap tempBitmap;
    /**
     * Icon with the white base, built by toggleIconBase. It is the shaping source while the base
     * is on and is not updated by shaping.
     */
    private Bitmap tempIconBase;
    /**
     * Path of the timestamped PNG in the change-icon directory. changeIconResultFirst sets it,
     * changeIconResultSecond writes it and onDestroy deletes it.
     */
    private String tempFile;
    /**
     * Uri of the last album pick. handleActivityResult re-applies it uncropped when a result is
     * not OK. onIconPackSelected clears it, so a cancelled pack pick does not bring back an old
     * album image.
     */
    private Uri tempUri;
    /**
     * Created in parseIntent only when an origin icon was passed, using that icon's density.
     */
    private IconShapeProcessor iconShapeHelper;

    static {
        $stable = 8;
        ROOT_FILE = "";
    }

    /**
     * Results from both launchers reach handleImagePick and handlePickedPhoto through the
     * onImagePickResult and onPhotoPicked bridges.
     */
    public EditInfoActivity() {
        imagePick = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DockBgClickListener(this, 5));
        photoPicker = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new PickerResultCallback(this, 5));
    }

    private final void setAddIconBase(boolean value) {
        this.isAddIconBaseState.setValue(value);
    }

    private final void setApplyInDrawer(boolean value) {
        this.isApplyInDrawerState.setValue(value);
    }

    public static final void setContext(Context context) {
        Companion.setContext(context);
    }

    private final void setIconBitmap(Bitmap bitmap) {
        this.iconBitmapState.setValue(bitmap);
    }

    private final void setIconName(String iconName) {
        this.iconNameState.setValue(iconName);
    }

    private final void setIconPackList(List<ITheme.ThemeData> list) {
        this.iconPackListState.setValue(list);
    }

    private final void setSelectPosition(int position) {
        this.selectPositionState.setIntValue(position);
    }

    private final void setShowIconPackDialog(boolean value) {
        this.showIconPackDialogState.setValue(value);
    }

    /**
     * Static forwarders to Companion for Java callers. The nine-argument overload ends in
     * Companion with regularColor set to false.
     */
    public static final void startActivity(Context context, long id, String title, Bitmap icon, Bitmap originIcon, ComponentName name, boolean launcherState, Intent.ShortcutIconResource shortcutIconResource, boolean isAppShortCut, boolean isRegularColorWidget) {
        EditInfoActivity.Companion.startActivity(context, id, title, icon, originIcon, name, launcherState, shortcutIconResource, isAppShortCut, isRegularColorWidget);
    }

    public static final void startActivity(Context context, long id, String title, Bitmap icon, Bitmap originIcon, ComponentName name, boolean launcherState, Intent.ShortcutIconResource shortcutIconResource, boolean isShortcut) {
        EditInfoActivity.Companion.startActivity(context, id, title, icon, originIcon, name, launcherState, shortcutIconResource, isShortcut);
    }

    /**
     * Root composable: when the low two bits of the changed flags equal 2 and the composer can
     * skip, nothing is recomposed. Otherwise the screen lambda is wrapped in EditInfoComposeTheme.
     */
    @Composable
    @ComposableTarget
    private static final UnitValue composeThemedContent(EditInfoActivity activity, Composer composer, int i) {
        if((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        EditInfoShapes.EditInfoComposeTheme(ComposableLambdaKt.b(-297957212, new ThemeContentLambda(activity, 0, (byte)0), composer), composer, 6);
        return UnitValue.INSTANCE;
    }

    /**
     * Static entry that lets lambda objects call the private theme composable.
     */
    public static UnitValue onCreateContent(EditInfoActivity editInfoActivity, Composer composer, int n) {
        return EditInfoActivity.composeThemedContent(editInfoActivity, composer, n);
    }

    /**
     * Draws EditInfoScreen with this activity as its state holder. As in composeThemedContent, it
     * skips when the flags and composer allow.
     */
    @Composable
    @ComposableTarget
    private static final UnitValue composeScreen(EditInfoActivity activity, Composer composer, int i) {
        if((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        EditInfoComposables.EditInfoScreen(activity, composer, 0);
        return UnitValue.INSTANCE;
    }

    public static UnitValue onCreateScreen(EditInfoActivity editInfoActivity, Composer composer, int n) {
        return EditInfoActivity.composeScreen(editInfoActivity, composer, n);
    }

    /**
     * Bridges from the launcher callbacks to the private handlers.
     */
    public static void onImagePickResult(EditInfoActivity editInfoActivity, ActivityResult result) {
        EditInfoActivity.handleImagePick(editInfoActivity, result);
    }

    public static void onPhotoPicked(EditInfoActivity editInfoActivity, Uri uri) {
        EditInfoActivity.handlePickedPhoto(editInfoActivity, uri);
    }

    public static final String getBasePath() {
        return EditInfoActivity.Companion.getBasePath();
    }

    public static final String getChangeIconPath() {
        return EditInfoActivity.Companion.getChangeIconPath();
    }

    public static final void initRooPath(Context context, File file0, String s) {
        EditInfoActivity.Companion.initRooPath(context, file0, s);
    }

    public static final float[] isIOSRuleAndScaleIcon(Bitmap bitmap) {
        return EditInfoActivity.Companion.isIOSRuleAndScaleIcon(bitmap);
    }

    /**
     * First step of an album pick. It picks a fresh temp PNG path whose name is the current time
     * to the second, makes sure the directory exists, and asks a crop app for a square crop at
     * icon size.
     */
    private final void changeIconResultFirst(Uri data) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-ddhh-mm-ss", Locale.SIMPLIFIED_CHINESE);
        String changeIconPath = EditInfoActivity.Companion.getChangeIconPath();
        this.tempFile = changeIconPath + "/launcher_" + dateFormat.format(new Date()) + ".png";
        File file = new File(changeIconPath);
        if(!file.exists()) {
            file.mkdirs();
        }

        // Icon size in pixels, with the fractional part of the dimension dropped.
        int iconSize = (int)this.getResources().getDimension(R.dimen.app_icon_size);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", iconSize);
        intent.putExtra("outputY", iconSize);
        intent.putExtra("scale", true);
        intent.putExtra("outputFormat", "PNG");
        // return-data asks the crop app to return the bitmap in the "data" extra, which
        // handleActivityResult reads as the thumbnail.
        intent.putExtra("return-data", true);
        // The crop app can read the picked image's Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Set before launching so a cancelled or failed crop can still apply this image uncropped.
        this.tempUri = data;
        try {
            this.imagePick.launch(intent, null);
        }
        catch(Exception e) {
            // If no activity handles the crop action, the picked image is applied uncropped, as
            // after a failed crop.
            e.printStackTrace();
            this.changeIconResultSecond(data, null);
        }
    }

    /**
     * Loads the new icon from one of three sources, in this order: a cropped thumbnail, which is
     * saved to tempFile and used as is; a Uri, which is copied to tempFile, decoded and fitted to
     * icon size; or, with neither, the image already in tempFile. tempFile must be set for any
     * source to be used. Whatever the source, a null result only shows a toast.
     */
    private final void changeIconResultSecond(Uri data, Bitmap thumbnail) {
        Bitmap newIcon = null;
        int iconSize = (int)this.getResources().getDimension(R.dimen.app_icon_size);
        // Deleting and recreating the file leaves no old bytes in it. If compress throws, newIcon
        // stays null and the toast below appears.
        if(thumbnail != null && this.tempFile != null) {
            try {
                File file = new File(this.tempFile);
                if(file.exists()) {
                    file.delete();
                }

                file.createNewFile();
                FileOutputStream thumbOut = new FileOutputStream(file);
                try {
                    thumbnail.compress(Bitmap.CompressFormat.PNG, 100, thumbOut);
                }
                finally {
                    thumbOut.close();
                }
                newIcon = thumbnail;
            }
            catch(Exception e) {
            }
        }
        else if(data != null && this.tempFile != null) {
            try {
                File file1 = new File(this.tempFile);
                if(file1.exists()) {
                    file1.delete();
                }

                file1.createNewFile();
                try(InputStream inputStream = this.getContentResolver().openInputStream(data);
                    FileOutputStream out = new FileOutputStream(file1)) {
                    byte[] buf = new byte[0x1000];
                    int count;
                    // Streams the Uri's bytes in 4096-byte chunks until read returns -1 at end of
                    // stream. The loop also stops on a read of 0.
                    while((count = inputStream.read(buf)) > 0) {
                        out.write(buf, 0, count);
                    }
                    out.flush();
                    out.close();
                }
                // decodeFile returns null for data it cannot decode. The getWidth call below then
                // throws, the inner catch leaves newIcon null, and the fallback after this block
                // is tried.
                Bitmap bitmap = BitmapFactory.decodeFile(this.tempFile);
                newIcon = bitmap;
                // Scale and center-crop the decoded image to the icon size
                try {
                    int bitmapW = bitmap.getWidth();
                    int bitmapH = bitmap.getHeight();
                    float wFactor = 1.0f * iconSize / bitmapW;
                    float hFactor = 1.0f * iconSize / bitmapH;
                    // Uses the larger factor so the image covers the square and the overflow is
                    // cut evenly. For a 400x200 image and an icon size of 100, the factors are
                    // 0.25 and 0.5, so the scale is 0.5 and the image becomes 200x100 with transX
                    // -50 and transY 0, which keeps the middle 100x100. When the larger factor is
                    // exactly 1, the image is used unscaled and uncropped.
                    float scale = Math.max(wFactor, hFactor);
                    if(scale != 1.0f) {
                        Matrix matrix = new Matrix();
                        matrix.setScale(scale, scale);
                        float transX = -((bitmapW * scale - iconSize) / 2.0f);
                        float transY = -((bitmapH * scale - iconSize) / 2.0f);
                        matrix.postTranslate(transX, transY);
                        Bitmap sizedIcon = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
                        sizedIcon.setDensity(bitmap.getDensity());
                        new Canvas(sizedIcon).drawBitmap(bitmap, matrix, null);
                        newIcon = sizedIcon;
                    }
                }
                catch(Exception e1) {
                    newIcon = bitmap;
                    e1.printStackTrace();
                }
            }
            catch(Exception e1) {
                // The copy or decode failed entirely, so the fallback below reads the Uri's path
                // directly at icon size.
                newIcon = null;
                e1.printStackTrace();
            }

            if(newIcon == null) {
                try {
                    newIcon = BitmapUtil.getBitmap(data.getPath(), iconSize, iconSize);
                }
                catch(Exception e2) {
                }
            }
            if(newIcon != null) {
                // Only images from the Uri branch go through this conversion; a thumbnail is used
                // as returned.
                newIcon = DeviceUtils2.drawableToBitmap(new BitmapDrawable(newIcon), this);
            }
        }
        else if(this.tempFile != null) {
            // Reached only when neither a thumbnail nor a Uri is given.
            newIcon = BitmapUtil.getBitmap(this.tempFile);
        }

        // On failure the current icon, tempBitmap and base toggle are all left untouched.
        if(newIcon == null) {
            Toast.makeText(this, R.string.invalid_file, Toast.LENGTH_SHORT).show();
            return;
        }
        // The new image becomes both the preview and tempBitmap, so later shaping starts from it.
        // The base is turned off because this image has none.
        this.setIconBitmap(newIcon);
        this.tempBitmap = newIcon;
        if(this.isAddIconBase()) {
            this.setAddIconBase(false);
        }
    }

    /**
     * Applies an icon returned from the icon-pack activity as encoded image bytes. If the bytes
     * cannot be decoded, nothing changes and no message is shown.
     */
    private final void dealChangeIconEvent(byte[] event) {
        Bitmap bitmap;
        bitmap = BitmapFactory.decodeByteArray(event, 0, event != null ? event.length : 0);
        if(bitmap != null) {
            this.setIconBitmap(bitmap);
            this.tempBitmap = bitmap;
            if(this.isAddIconBase()) {
                this.setAddIconBase(false);
            }
        }
    }

    /**
     * Handles results from both the crop app and the icon-pack activity. On an OK result, the
     * "package_icon" byte extra is checked first, then the Uri and the "data" bitmap from a crop.
     * An OK result with none of these does nothing.
     */
    private final void handleActivityResult(int resultCode, Intent data) {
        byte[] byteArray;
        Object obj;
        Bitmap thumbnail = null;
        // Any other code falls back to the last album Uri, if there is one.
        if(resultCode == RESULT_OK) {
            if(data != null) {
                byteArray = data.getByteArrayExtra("package_icon");
                if(byteArray != null) {
                    try {
                        this.dealChangeIconEvent(byteArray);
                    }
                    catch(Exception e) {
                    }
                    // Returns even when decoding threw, so the crop sources are never tried for an
                    // icon-pack result.
                    return;
                }
            }

            Uri uri = null;
            if(data != null) {
                uri = data.getData();
                BaseBundle extras = data.getExtras();
                if(extras != null) {
                    obj = extras.get("data");
                }
                else {
                    obj = null;
                }
                if(obj instanceof Bitmap) {
                    thumbnail = (Bitmap)obj;
                }
            }

            // Either value alone is enough: changeIconResultSecond prefers the thumbnail and
            // otherwise uses the Uri.
            if(uri != null || thumbnail != null) {
                try {
                    this.changeIconResultSecond(uri, thumbnail);
                }
                catch(Exception e1) {
                    e1.printStackTrace();
                }
                return;
            }

            return;
        }

        // tempUri is cleared when an icon pack selection starts. After an earlier album pick, a
        // non-OK crop result re-applies that image.
        if(this.tempUri != null) {
            try {
                this.changeIconResultSecond(this.tempUri, null);
            }
            catch(Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Copies the launch extras into fields and state. It must run before the first composition,
     * which is why onCreate calls it before setting content. icon_id defaults to -1 and a missing
     * title becomes an empty string.
     */
    private final void parseIntent() {
        Intent intent = this.getIntent();
        this.id = intent.getLongExtra("icon_id", -1);
        this.setIconBitmap(intent.getParcelableExtra("icon_bitmap"));
        this.originIcon = intent.getParcelableExtra("origin_bitmap");
        String title = intent.getStringExtra("icon_title");
        if(title == null) {
            title = "";
        }
        this.setIconName(title);
        this.componentName = intent.getParcelableExtra("component_name");
        this.isWorkspace = intent.getBooleanExtra("launcher_state", false);
        this.shortcutIconResource = intent.getParcelableExtra("icon_resource");
        this.isUriShortcut = intent.getBooleanExtra("is_shortcut", false);
        this.regularColor = intent.getBooleanExtra("is_regular_color", false);
        // Seeds tempBitmap with the incoming icon so shapes can be applied before any new image is
        // picked.
        this.tempBitmap = this.getIconBitmap();
        Bitmap originLocal = this.originIcon;
        if(originLocal != null) {
            int iconPx = IconShapeProcessor.ICON_SIZE;
            originLocal.getDensity();
            this.iconShapeHelper = new IconShapeProcessor(this, originLocal.getDensity());
        }
        // The drawer option starts on exactly when the screen shows its checkbox: for workspace
        // items that are not URI shortcuts.
        this.setApplyInDrawer(this.isWorkspace && !this.isUriShortcut);
        // Runs last because the template list depends on regularColor, which is read above.
        this.initShapeTemplates();
    }

    /**
     * Rebuilds shapeTemplates: three fixed tiles, then either a fixed list of 20 masks for
     * regular-color items, giving 23 entries, or every found drawable among indices 1 to 39 built
     * with the edit_info_ prefix.
     */
    private final void initShapeTemplates() {
        Integer editInfo17 = R.drawable.edit_info_17;
        this.shapeTemplates.clear();
        this.shapeTemplates.add(Integer.valueOf(R.drawable.template_0));
        this.shapeTemplates.add(Integer.valueOf(R.drawable.icon_pack));
        this.shapeTemplates.add(Integer.valueOf(R.drawable.select_pic));
        if(this.regularColor) {
            Iterator iterator = RandomUtils.asList(new Integer[]{R.drawable.edit_info_4, R.drawable.edit_info_2,
                    R.drawable.edit_info_18, R.drawable.template_5, editInfo17, R.drawable.edit_info_34,
                    R.drawable.edit_info_20, R.drawable.edit_info_3, R.drawable.edit_info_7, R.drawable.template_11,
                    R.drawable.template_12, R.drawable.template_13, R.drawable.edit_info_38, R.drawable.edit_info_35,
                    R.drawable.edit_info_36, R.drawable.template_peach, R.drawable.template_pear,
                    R.drawable.edit_info_37, R.drawable.template_shit, R.drawable.edit_info_8}).iterator();
            while (iterator.hasNext()) {
                this.shapeTemplates.add(Integer.valueOf(((Number) iterator.next()).intValue()));
            }
        }
        else {
          for(int i=1; i < 40; i++) {
            int res1 = this.getResources().getIdentifier(ReceiverUtilsKt.indexedName(i, "edit_info_"), "drawable", this.getPackageName());
            // getIdentifier returns 0 for a name with no drawable, so gaps in the numbering are
            // skipped.
            if(res1 != 0) {
                this.shapeTemplates.add(Integer.valueOf(res1));
            }
          }
          // Only for one specific package name, edit_info_17 is moved to index 5. Because
          // editInfo17 is an Integer, remove(Object) runs and removes by value, not by index. The
          // add at index 5 needs at least five entries, that is, at least two found masks, or it
          // throws.
          if("com.welrovan.android13".equals(this.getPackageName())) {
                this.shapeTemplates.remove(editInfo17);
                this.shapeTemplates.add(5, editInfo17);
            }
        }
    }

    private static final void handleImagePick(EditInfoActivity activity, ActivityResult result) {
        activity.handleActivityResult(result.getResultCode(), result.getData());
    }

    /**
     * A null Uri means the picker was closed without a choice, so nothing happens.
     */
    private static final void handlePickedPhoto(EditInfoActivity activity, Uri uri) {
        if(uri != null) {
            activity.changeIconResultFirst(uri);
        }
    }

    public final Bitmap getIconBitmap() {
        return this.iconBitmapState.getValue();
    }

    public final String getIconName() {
        return this.iconNameState.getValue();
    }

    public final List<ITheme.ThemeData> getIconPackList() {
        return (List<ITheme.ThemeData>) this.iconPackListState.getValue();
    }

    public final int getSelectPosition() {
        return this.selectPositionState.getIntValue();
    }

    /**
     * Returns the live list, not a copy, so any change the caller makes shows up in
     * changeIconShape.
     */
    public final List<Integer> getShapeTemplates() {
        return this.shapeTemplates;
    }

    public final boolean getShouldShowDrawerCheckbox() {
        return this.isWorkspace && !this.isUriShortcut;
    }

    public final boolean getShowIconPackDialog() {
        return this.showIconPackDialogState.getValue().booleanValue();
    }

    public final boolean isAddIconBase() {
        return this.isAddIconBaseState.getValue().booleanValue();
    }

    public final boolean isApplyInDrawer() {
        return this.isApplyInDrawerState.getValue().booleanValue();
    }

    public final boolean isRegularColor() {
        return this.regularColor;
    }

    /**
     * getClass() throws on a null name before the state is touched.
     */
    public final void updateIconName(String name) {
        name.getClass();
        this.setIconName(name);
    }

    public final void updateApplyInDrawer(boolean isApplyInDrawer) {
        this.setApplyInDrawer(isApplyInDrawer);
    }

    public final void onCancel() {
        this.finish();
    }

    /**
     * Finishes with a broadcast of the edited item to receivers in this app. An itemType of 1 with
     * reset just closes the screen without sending anything.
     */
    public final void onConfirm(boolean isReset) {
        Intent intent;
        Bitmap resultIcon;
        if(this.itemType == 1 && isReset) {
            this.finish();
            return;
        }

        intent = new Intent();
        intent.putExtra("icon_id", this.id);
        intent.putExtra("icon_title", StringUtil.trim(this.getIconName()).toString());
        ComponentName selectedName = this.componentName;
        // A reset sends the origin icon when there is no component or ChangeIconPreference has no
        // stored value for it. Otherwise the current preview is sent along with the reset flag.
        if(isReset && (selectedName == null || ChangeIconPreference.getInstance(this).getValue(selectedName.getPackageName(), selectedName.getClassName()) == null)) {
            resultIcon = this.originIcon;
        }
        else {
            Bitmap iconToShare;
            // Icons wider or taller than 400 px are redrawn through drawableToBitmap before going
            // into the intent. For example, 512x512 is redrawn and 400x400 is not.
            if((iconToShare = this.getIconBitmap()) != null && (iconToShare.getWidth() > 400 || iconToShare.getHeight() > 400)) {
                resultIcon = DeviceUtils2.drawableToBitmap(new BitmapDrawable(iconToShare), this);
            }
            else {
                resultIcon = iconToShare;
            }
        }
        intent.putExtra("icon_bitmap", resultIcon);
        intent.putExtra("component_name", this.componentName);
        intent.putExtra("isApplyInDrawer", this.isApplyInDrawer());
        intent.putExtra("isReset", isReset);
        intent.putExtra("is_shortcut", this.isUriShortcut);
        intent.setAction("_editinfo_action");
        // setPackage limits delivery to this app's receivers, and FLAG_RECEIVER_FOREGROUND runs
        // them at foreground priority.
        intent.setPackage(this.getPackageName());
        intent.setFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        this.sendBroadcast(intent);
        this.finish();
    }

    /**
     * Closes the dialog and opens the selection activity for the chosen pack, passing the
     * component being edited. The chosen icon comes back as "package_icon" bytes through
     * handleActivityResult.
     */
    public final void onIconPackSelected(ITheme.ThemeData themeData) {
        themeData.getClass();
        this.setShowIconPackDialog(false);
        try {
            Context context = this.getApplicationContext();
            String packName = themeData.getAppName();
            String packPkg = themeData.getPackageName();
        }
        catch(Exception e) {
        }

        Intent intent = new Intent(this.getApplicationContext(), ChangeIconSelectActivity.class);
        intent.putExtra("package_name", themeData.getPackageName());
        intent.putExtra("app_name", themeData.getAppName());
        intent.putExtra("component_name", this.componentName);
        this.tempUri = null;
        this.imagePick.launch(intent, null);
    }

    /**
     * Clears the shape selection and the base, then, if an origin icon exists, restores it and
     * re-reads the app label from PackageManager. A missing or empty label leaves the current
     * title as it is. A package that is no longer installed is only logged.
     */
    public final void resetIcon() {
        ComponentName componentName;
        String cleanName;
        this.setSelectPosition(-1);
        if(this.isAddIconBase()) {
            this.setAddIconBase(false);
        }

        if(this.originIcon != null) {
            this.setIconBitmap(this.originIcon);
            this.tempBitmap = this.originIcon;
            componentName = this.componentName;
            if(componentName != null) {
                try {
                    PackageManager pm = this.getPackageManager();
                    PackageItemInfo applicationInfo = pm.getPackageInfo(componentName.getPackageName(), 0).applicationInfo;
                    CharSequence label = applicationInfo != null ? applicationInfo.loadLabel(pm) : null;
                    cleanName = label != null ? label.toString() : null;
                    if(cleanName == null) {
                        cleanName = "";
                    }

                    if(cleanName.length() > 0) {
                        this.setIconName(cleanName);
                    }
                }
                catch(PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Opens the system photo picker for images only. The chosen Uri goes through handlePickedPhoto
     * into changeIconResultFirst.
     */
    public final void selectIconFromAlbum() {
        ActivityResultLauncher<PickVisualMediaRequest> launcher = this.photoPicker;
        PickVisualMediaRequest.Builder request = new PickVisualMediaRequest.Builder();
        request.setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
        launcher.launch(request.build(), null);
    }

    /**
     * Loads the installed icon packs of type 1 into state before the dialog is shown, so the
     * dialog never reads an old list. The list can be empty.
     */
    public final void selectIconFromIconPackage() {
        ITheme iTheme = new ITheme();
        iTheme.setType(1);
        this.setIconPackList(iTheme.queryThemePacks(this));
        this.setShowIconPackDialog(true);
    }

    public final void dismissIconPackDialog() {
        this.setShowIconPackDialog(false);
    }

    /**
     * Checking builds tempIconBase, a white bitmap the size of the current preview, with the
     * preview drawn at 80% and centred. Unchecking shows tempBitmap again, because the base is
     * never written into tempBitmap.
     */
    public final void toggleIconBase(boolean checked) {
        this.setAddIconBase(checked);
        if(checked) {
            Bitmap iconBitmap = this.getIconBitmap();
            if(iconBitmap != null) {
                int iconWidth = iconBitmap.getWidth();
                int iconHeight = iconBitmap.getHeight();
                Bitmap.Config iconConfig = iconBitmap.getConfig();
                Bitmap bitmap = Bitmap.createBitmap(iconWidth, iconHeight, iconConfig == null ? Bitmap.Config.ARGB_8888 : iconConfig);
                // The base is a white square the size of the icon.
                bitmap.eraseColor(Color.WHITE);
                Paint paint = new Paint();
                paint.setColor(0xFF424242);
                paint.setAntiAlias(true);
                Canvas bitmapCanvas = new Canvas(bitmap);
                bitmapCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
                bitmapCanvas.drawARGB(0, 0, 0, 0);
                bitmapCanvas.save();
                // Works out the offset that centres the shrunken icon. For a width of 100: 0.8×100
                // = 80, so the offset is (100−80)/2 = 10 and the icon covers 10 to 90. The same
                // offset, taken from the width, is used on both axes.
                float scale1 = iconBitmap.getWidth() * 0.8f;
                if(scale1 >= bitmap.getWidth()) {
                    scale1 = 1f;
                }
                else {
                    int bgSize = (int)((bitmap.getWidth() - scale1) / 2f);
                    scale1 = (float)bgSize;
                }
                bitmapCanvas.translate(scale1, scale1);
                bitmapCanvas.scale(0.8f, 0.8f);
                bitmapCanvas.drawBitmap(iconBitmap, 0f, 0f, paint);
                bitmapCanvas.restore();
                this.tempIconBase = bitmap;
                this.setIconBitmap(bitmap);
                bitmapCanvas.setBitmap(null);
                return;
            }

            return;
        }

        Bitmap bitmap = this.tempBitmap;
        if(bitmap != null) {
            this.setIconBitmap(bitmap);
        }
    }

    /**
     * Masks the icon with the drawable at the given position. The source is tempIconBase while the
     * base is on and tempBitmap otherwise. The result becomes both the preview and tempBitmap.
     * Nothing happens if the source is null, and a position outside shapeTemplates throws.
     */
    public final void changeIconShape(int position) {
        Bitmap adjustedIcon;
        if(this.isAddIconBase()) {
            adjustedIcon = this.tempIconBase;
        }
        else {
            adjustedIcon = this.tempBitmap;
        }

        if(adjustedIcon == null) {
            return;
        }

        this.setSelectPosition(position);
        Bitmap maskBitmap = BitmapFactory.decodeResource(this.getResources(), this.shapeTemplates.get(position).intValue());
        // When the enabledO flag is set, the icon is first re-rendered into a rounded square, but
        // only when its centre pixel's alpha is at least 249, its detected shape is neither NONE
        // nor SQUARE, and it is not a circle while the target counts as a circle.
        if(DeviceUtils2.enabledO) {
            PixelSample[] samples = new PixelSample[1];
            IconShapeProcessor.processIcon(adjustedIcon, samples);
            PixelSample sample = samples[0];
            sample.scale = 1.0f;
            AdaptiveIconShape detectedShape = sample.shape;
            AdaptiveIconShape targetShape = AdaptiveIconShape.ROUNDED_SQUARE;
            boolean translucentCenter = Color.alpha(adjustedIcon.getPixel(adjustedIcon.getWidth() / 2, adjustedIcon.getHeight() / 2)) < 249;
            boolean isCircle = targetShape.isCircle();
            Bitmap shapedIcon = null;
            if((!isCircle || !IconRenderer.sameShape(detectedShape, AdaptiveIconShape.CIRCLE))
                    && (translucentCenter || !IconRenderer.sameShape(detectedShape, AdaptiveIconShape.SQUARE))
                    && !translucentCenter && !IconRenderer.sameShape(detectedShape, AdaptiveIconShape.NONE)) {
                shapedIcon = IconRenderer.renderShape(targetShape, adjustedIcon, sample);
            }
            if(shapedIcon != null) {
                adjustedIcon = shapedIcon;
            }
        }

        float iosScale = 1.2f;
        float[] iosStats = EditInfoActivity.Companion.isIOSRuleAndScaleIcon(adjustedIcon);
        // Uses the heuristic's scale only when it flags the square rule (result[0] is 1).
        // Otherwise it uses 1.2. At 1.2, a 100 px icon is drawn 120 px wide around its centre, so
        // 10 px are clipped on each side.
        float scale = iosStats[0] > 0f ? iosStats[1] : iosScale;
        Rect src = new Rect(0, 0, adjustedIcon.getWidth(), adjustedIcon.getHeight());
        BitmapDrawable adjustedDrawable = new BitmapDrawable(adjustedIcon);
        adjustedDrawable.setBounds(src);
        Bitmap iconCanvasBitmap = Bitmap.createBitmap(adjustedIcon.getWidth(), adjustedIcon.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(iconCanvasBitmap);
        iconCanvas.save();
        iconCanvas.scale(scale, scale, (src.width()) / 2f, (src.height()) / 2f);
        adjustedDrawable.draw(iconCanvas);
        iconCanvas.restore();
        BitmapDrawable maskDrawable = new BitmapDrawable(this.getResources(), maskBitmap);
        maskDrawable.setBounds(src);
        // DST_IN keeps the drawn icon only where the mask is opaque, scaling by the mask's alpha.
        // The mask is stretched to the icon's full bounds.
        maskDrawable.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        maskDrawable.draw(iconCanvas);
        this.setIconBitmap(DeviceUtils2.drawableToBitmap(new BitmapDrawable(iconCanvasBitmap), this));
        this.tempBitmap = this.getIconBitmap();
    }

    /**
     * EdgeToEdge.enable runs before super.onCreate, and parseIntent fills the state before
     * setContent composes the screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        DeviceUtils.setup(this);
        this.parseIntent();
        ActivityContentLambda block = new ActivityContentLambda(0, this);
        ComponentActivityKt.a(this, new ComposableLambdaImpl(-928627000, true, block));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the temp PNG written during album picks. Failures are ignored.
        if(this.tempFile != null) {
            File menuFile = new File(this.tempFile);
            if(menuFile.exists()) {
                try {
                    menuFile.delete();
                }
                catch(Exception e) {
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Static helpers: the storage path and context shared by all instances, the icon-scan
     * heuristic, and the launch helpers.
     */
    public static final class Companion {
        public Companion(ConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        private final int blue(int color) {
            return Color.blue(color);
        }

        private final int green(int color) {
            return Color.green(color);
        }

        private final int red(int color) {
            return Color.red(color);
        }

        /**
         * Stores the application context rather than the given one, so the static field never
         * holds an activity.
         */
        public final void setContext(Context context) {
            context.getClass();
            EditInfoActivity.sContext = context.getApplicationContext();
        }

        /**
         * Resolves ROOT_PATH once. An existing value wins, then the app's external files
         * directory, then shared external storage. ROOT_FILE is always joined on afterwards.
         */
        public final String getBasePath() {
            if(TextUtils.isEmpty(ROOT_PATH) && EditInfoActivity.sContext != null) {
                Context sContextLocal = EditInfoActivity.sContext;
                File extDir = sContextLocal.getExternalFilesDir(null);
                if(extDir != null) {
                    EditInfoActivity.ROOT_PATH = extDir.getPath();
                }
                else {
                    File storage = Environment.getExternalStorageDirectory();
                    if(storage != null) {
                        EditInfoActivity.ROOT_PATH = storage.getPath();
                    }
                }
            }

            return PathUtil.joinPath(EditInfoActivity.ROOT_PATH, EditInfoActivity.ROOT_FILE);
        }

        public final String getChangeIconPath() {
            return PathUtil.joinPath(this.getBasePath(), "/.changeicon");
        }

        /**
         * A non-empty rootFile only sets ROOT_FILE and returns, leaving ROOT_PATH and rootDir
         * unused. Otherwise ROOT_PATH comes from rootDir, or from the app's external files
         * directory when rootDir is null. Either way the application context is stored first.
         */
        public final void initRooPath(Context context, File rootDir, String rootFile) {
            context.getClass();
            rootFile.getClass();
            EditInfoActivity.sContext = context.getApplicationContext();
            if(!TextUtils.isEmpty(rootFile)) {
                EditInfoActivity.ROOT_FILE = rootFile;
                return;
            }

            if(rootDir == null) {
                rootDir = context.getExternalFilesDir(null);
            }

            if(rootDir != null) {
                EditInfoActivity.ROOT_PATH = rootDir.getPath();
            }
        }

        // Returns {square-rule flag, scale, circle-rule flag, matched pixel}; flags are 1 or -1
        public final float[] isIOSRuleAndScaleIcon(Bitmap icon) {
            // Scans the centre row and centre column together for minSide steps. A null or
            // recycled icon returns all zeros, and callers then treat the square flag as unset.
            float calculatedScale;
            float[] result = new float[4];
            if(icon != null && !icon.isRecycled()) {
                int bitHeight = icon.getHeight();
                int bitWidth = icon.getWidth();
                int minSide = bitWidth < bitHeight ? bitWidth : bitHeight;
                double diagonalOffset = 0;
                int widthOpaqueCount = 0;
                int heightOpaqueCount = 0;
                boolean alphaOn = false;
                boolean cornerChecked = false;
                double transCount = 0;
                int centerPixel = -1;
                for(int i = 0; i < minSide; ++i) {
                    int pixel1 = icon.getPixel(i, (bitHeight / 2));
                    // Counts pixels with alpha of at least 200 along the centre row; the column
                    // count below works the same way.
                    if(pixel1 != 0 && Color.alpha(pixel1) >= 200) {
                        ++widthOpaqueCount;
                    }

                    int targetTarget = (bitWidth / 2);
                    int pixel2 = icon.getPixel(targetTarget, i);
                    if(pixel2 != 0 && Color.alpha(pixel2) >= 200) {
                        heightOpaqueCount++;
                    }

                    // transCount becomes the number of fully transparent pixels at the top of the
                    // centre column, capped at half the width.
                    if(i < targetTarget) {
                        if(!alphaOn && Color.alpha(pixel2) == 0) {
                            transCount += 1.0;
                        }
                        else {
                            alphaOn = true;
                        }
                    }

                    int pixel4 = icon.getPixel(i, i);
                    if(pixel4 != 0) {
                        Color.alpha(pixel4);
                    }

                    if(i < targetTarget) {
                        // At the first column pixel with nonzero alpha in the top half, the four
                        // corners inset by i+4 are compared once, with an inset of i when i+4
                        // reaches the width. If each channel's bounds across them lie within 5,
                        // that column pixel is stored as the matched pixel.
                        if(cornerChecked || Color.alpha(pixel2) != 0) {
                            if(!cornerChecked) {
                                // Compare the four inset corners; similar colours mean a filled background
                                try {
                                    int iTest = i + 4 >= bitWidth ? 0 : 4;
                                    int[] redGreenMin = new int[3];
                                    int[] greenMin = new int[3];
                                    int[] blueMax = new int[3];
                                    int[] blueMin = new int[3];
                                    int[] redMax = new int[3];
                                    int[] redMin = new int[3];
                                    int near = i + iTest;
                                    int pixelSTest = icon.getPixel(near, near);
                                    int right = bitWidth - i - iTest;
                                    int pixelL = icon.getPixel(right, near);
                                    int bottom = bitHeight - i - iTest;
                                    int pixelLTest = icon.getPixel(near, bottom);
                                    int pixelRBTest = icon.getPixel(right, bottom);

                                    int rSTest = red(pixelSTest);
                                    redMin[0] = red(pixelLTest);
                                    redMin[1] = red(pixelL);
                                    redMin[2] = red(pixelRBTest);
                                    int redLow = DeviceUtils.lowerBound(rSTest, redMin);
                                    int rVTest = red(pixelSTest);
                                    redMax[0] = red(pixelLTest);
                                    redMax[1] = red(pixelL);
                                    redMax[2] = red(pixelRBTest);
                                    int redHigh = DeviceUtils.upperBound(rVTest, redMax);
                                    int bSTest = blue(pixelSTest);
                                    blueMin[0] = blue(pixelLTest);
                                    blueMin[1] = blue(pixelL);
                                    blueMin[2] = blue(pixelRBTest);
                                    int blueLow = DeviceUtils.lowerBound(bSTest, blueMin);
                                    int bVTest = blue(pixelSTest);
                                    blueMax[0] = blue(pixelLTest);
                                    blueMax[1] = blue(pixelL);
                                    blueMax[2] = blue(pixelRBTest);
                                    int blueHigh = DeviceUtils.upperBound(bVTest, blueMax);
                                    int gSTest = green(pixelSTest);
                                    greenMin[0] = green(pixelLTest);
                                    greenMin[1] = green(pixelL);
                                    greenMin[2] = green(pixelRBTest);
                                    int greenLow = DeviceUtils.lowerBound(gSTest, greenMin);
                                    int greenTest = green(pixelSTest);
                                    redGreenMin[0] = green(pixelLTest);
                                    redGreenMin[1] = green(pixelL);
                                    redGreenMin[2] = green(pixelRBTest);
                                    int greenHigh = DeviceUtils.upperBound(greenTest, redGreenMin);
                                    if(Math.abs(redLow - redHigh) <= 5 && Math.abs(blueLow - blueHigh) <= 5 && Math.abs(greenLow - greenHigh) <= 5) {
                                        centerPixel = pixel2;
                                    }
                                }
                                catch(Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            cornerChecked = true;
                            continue;
                        }
                        // Updated only while the column is still transparent, so it ends as the
                        // last transparent index divided by the cosine factor.
                        diagonalOffset = i / Math.cos(0.7853981633974483);
                    }
                }

                double diagonal = bitWidth / Math.cos(0.7853981633974483);
                // The circle flag is 1 when the transparent run at the top matches the distance
                // expected from the diagonal, half the width divided by the same cosine factor, to
                // within 4 pixels.
                result[2] = Math.abs(((int)(((double)(bitWidth / 2)) - transCount)) - ((int)(diagonal / 2.0 - diagonalOffset))) < 4 ? 1f : -1f;
                float widthRatio = widthOpaqueCount * 1.0f / bitWidth;
                float heightRatio = heightOpaqueCount * 1.0f / bitHeight;
                // The square flag is 1 when the opaque ratios across and down differ by less than
                // 0.01 and both exceed 0.45. For a 100x100 icon with 80 opaque pixels each way,
                // both ratios are 0.8, so the flag is 1.
                result[0] = Math.abs(widthRatio - heightRatio) < 0.01f && Math.min(widthRatio, heightRatio) > 0.45f ? 1f : -1f;
                // The scale grows the smaller opaque extent to 1.05 of the height. With 80 of 100
                // it is 1.05/0.8 = 1.3125, and it rises to 1.70625 when the circle flag is also
                // set.
                calculatedScale = 1.05f / (Math.min(heightOpaqueCount, widthOpaqueCount) * 1.0f / bitHeight);
                result[1] = calculatedScale;
                if(result[2] == 1.0f) {
                    result[1] = calculatedScale * 1.3f;
                }
                result[3] = centerPixel;
            }

            return result;
        }

        /**
         * Writes the extras that parseIntent reads. FLAG_ACTIVITY_NEW_TASK lets a non-activity
         * context start the screen.
         */
        public final void startActivity(Context context,
                long id,
                String name,
                Bitmap bitmap,
                Bitmap originBitmap,
                ComponentName componentName,
                boolean isWorkspace,
                Intent.ShortcutIconResource shortcutIconResource,
                boolean isUriShortcut,
                boolean regularColor) {
            context.getClass();
            Intent intent = new Intent(context, EditInfoActivity.class);
            intent.putExtra("icon_id", id);
            intent.putExtra("icon_title", name);
            intent.putExtra("icon_bitmap", bitmap);
            intent.putExtra("origin_bitmap", originBitmap);
            intent.putExtra("icon_resource", shortcutIconResource);
            intent.putExtra("component_name", componentName);
            intent.putExtra("launcher_state", isWorkspace);
            intent.putExtra("is_shortcut", isUriShortcut);
            intent.putExtra("is_regular_color", regularColor);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        /**
         * Passes the arguments through in order, so the fourth becomes the icon_bitmap extra (the
         * preview) and the fifth the origin_bitmap extra (the reset target). regularColor is set
         * to false.
         */
        public final void startActivity(Context context, long id, String label, Bitmap originalIcon, Bitmap iconBitmap, ComponentName componentName, boolean showLabel, Intent.ShortcutIconResource iconRes, boolean docked) {
            context.getClass();
            this.startActivity(context, id, label, originalIcon, iconBitmap, componentName, showLabel, iconRes, docked, false);
        }
    }
}
