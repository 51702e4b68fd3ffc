/*
 * Hosts the age screens as two swipeable tabs, a calculator fragment and a record list, and drives
 * the add-record dialog opened from the floating button that is shown for the list tab. The static
 * fields (selected date, profileBitmap, hasProfilePhoto, photoRequested, startState) are state
 * shared with the dialog's watchers and listeners and with the calculator fragment. A profile
 * photo goes from the image chooser, through an optional storage and camera permission request,
 * into the square crop screen. It then comes back through onActivityResult into either the
 * dialog's image view or the calculator fragment. An interstitial ad is loaded in onCreate and
 * offered on page changes and on alternate taps of the floating button.
 */
package com.evtavia.nameonaniversaryphoto.age.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.evtavia.nameonaniversaryphoto.MainActivity;
import com.evtavia.nameonaniversaryphoto.R;
import com.evtavia.nameonaniversaryphoto.age.notificationservice.SettingActivity;
import com.evtavia.nameonaniversaryphoto.agecalculation.AgeCalculatorFragment;
import com.evtavia.nameonaniversaryphoto.agecalculation.RecordListFragment;
import com.evtavia.nameonaniversaryphoto.core.util.BitmapLoader;
import com.evtavia.nameonaniversaryphoto.core.util.CurrentDate;
import com.evtavia.nameonaniversaryphoto.core.util.DialogHelper;
import com.evtavia.nameonaniversaryphoto.core.util.UriResolver;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class AgeMainActivity extends AppCompatActivity {
    /**
     * Date the save dialog starts from; showSaveDialog resets all three to today each time it
     * opens. They are package-visible, so other classes in this package can reach them.
     */
    static int selectedDay;
    static int selectedMonth;
    static int selectedYear;
    /**
     * Moves from 0 to 1 in onCreate and keeps that value on later launches, since a static lives
     * as long as the process.
     */
    public static int startState;
    /**
     * When true, a finished crop is handed to AgeCalculatorFragment.applyProfileImage instead of
     * the save dialog's image view; showSaveDialog sets it back to false each time it opens.
     */
    public static Boolean photoRequested;
    /**
     * Holds the latest cropped photo, or the placeholder drawable right after showSaveDialog
     * opens; it is null after the photo is removed. Being static and public, it outlives this
     * activity instance.
     */
    public static Bitmap profileBitmap;
    private static String[] categories;
    /**
     * Decides whether a tap on the dialog photo opens the chooser directly or the change/remove
     * menu. It is cleared on each floating-button tap and on removal, and set after a crop lands
     * in the dialog.
     */
    static Boolean hasProfilePhoto;
    /**
     * Image view of the most recently opened save dialog. It is replaced each time showSaveDialog
     * runs, so crop results and photo removal go to the latest dialog.
     */
    CircleImageView profileImage;
    /**
     * Counts floating-button taps; the parity of this count decides whether an ad is offered.
     */
    int fabClickCount;
    private FloatingActionButton fab;
    /**
     * Picked image waiting for the permission result before it can be cropped; it is not cleared
     * afterwards.
     */
    private Uri pendingCropUri;
    private InterstitialAd interstitialAd;

    public AgeMainActivity() {
        this.fabClickCount = 0;
    }

    static {
        categories = new String[]{"Birthday", "Anniversary"};
        photoRequested = false;
        hasProfilePhoto = false;
    }

    /**
     * Requests a new ad only when none is loading or already loaded, so repeated calls do not
     * stack up requests.
     */
    final void loadInterstitialAd() {
        if (!this.interstitialAd.isLoading() && !this.interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            this.interstitialAd.loadAd(adRequest);
        }
    }

    final void onInterstitialSkipped() {
    }

    /**
     * Builds and shows the add-record dialog. It resets the shared date to today, shows the
     * placeholder photo, clears the day/month/year fields and fills the category spinner, then
     * wires each field to its watcher and each button to its listener. The window background is
     * made transparent so only the inflated layout is drawn.
     */
    private void showSaveDialog() {
        View customView = LayoutInflater.from(this).inflate(R.layout.dialogbox_savetolist, null);
        final TextView errorTextView = (TextView) customView.findViewById(R.id.tvSDDayOrError);
        final EditText dayEditText = (EditText) customView.findViewById(R.id.etSD_dd);
        final EditText monthEditText = (EditText) customView.findViewById(R.id.etSD_mm);
        final EditText yearEditText = (EditText) customView.findViewById(R.id.etSD_yyyy);
        final LinearLayout dialogBoxCalendarButton = (LinearLayout) customView.findViewById(R.id.llSD_CalendarButton);
        final EditText oldNameEditText = (EditText) customView.findViewById(R.id.etds_name);
        final EditText oldMobileNoEditTxt = (EditText) customView.findViewById(R.id.etds_mobileno);
        TextView discardButton = (TextView) customView.findViewById(R.id.tvds_discard);
        this.profileImage = (CircleImageView) customView.findViewById(R.id.imgds_profile);
        final MaterialBetterSpinner categoriesSpinner = (MaterialBetterSpinner) customView.findViewById(R.id.spnds_category);
        Button saveButton = (Button) customView.findViewById(R.id.btnds_save);
        discardButton.setText(R.string.cancel);
        // Gives the text buttons the theme's touch feedback. On Lollipop and later the same
        // TypedValue is resolved again to the borderless variant before the calendar button uses
        // it, so cancel gets the bounded ripple and the calendar button the borderless one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            TypedValue outValue1 = new TypedValue();
            getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue1, true);
            discardButton.setClickable(true);
            discardButton.setBackgroundResource(outValue1.resourceId);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue1, true);
            }
            dialogBoxCalendarButton.setClickable(true);
            dialogBoxCalendarButton.setBackgroundResource(outValue1.resourceId);
        }
        profileBitmap = null;
        // Every dialog starts with the placeholder image; the only caller, AddFabClickListener,
        // has already cleared hasProfilePhoto, so a tap on it picks a fresh photo.
        profileBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.mnoimg)).getBitmap();
        this.profileImage.setImageBitmap(profileBitmap);
        // A single CurrentDate both seeds the selected date and is passed to SaveRecordListener.
        CurrentDate currentDate = new CurrentDate();
        selectedDay = currentDate.getDay();
        selectedMonth = currentDate.getMonth();
        selectedYear = currentDate.getYear();
        errorTextView.setText("");
        errorTextView.setTextColor(getResources().getColor(R.color.colorText));
        dayEditText.setText("");
        monthEditText.setText("");
        yearEditText.setText("");
        dayEditText.requestFocus();
        categoriesSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, categories));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(customView);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // A crop that finishes after this point goes to this dialog's image view, not to the
        // calculator fragment.
        photoRequested = false;
        this.profileImage.setOnClickListener(new ProfilePhotoClickListener());
        // Each date field's watcher is given the other date fields and the shared error view; the
        // year watcher also gets the name field.
        dayEditText.addTextChangedListener(new AgeDayWatcher(this, dayEditText, monthEditText, errorTextView, yearEditText));
        monthEditText.addTextChangedListener(new AgeMonthWatcher(this, monthEditText, yearEditText, errorTextView, dayEditText));
        yearEditText.addTextChangedListener(new AgeYearWatcher(this, yearEditText, oldNameEditText, errorTextView, dayEditText, monthEditText));
        oldMobileNoEditTxt.addTextChangedListener(new KeyboardHideWatcher(this, oldMobileNoEditTxt, customView));
        dialogBoxCalendarButton.setOnClickListener(new OpenDatePickerListener(this, dayEditText, monthEditText, yearEditText, oldNameEditText, dayEditText, monthEditText, yearEditText));
        saveButton.setOnClickListener(new SaveRecordListener(this, dayEditText, monthEditText, yearEditText, errorTextView, oldNameEditText, categoriesSpinner, oldMobileNoEditTxt, dialog, currentDate));
        discardButton.setOnClickListener(new CloseDialogListener(this, dialog));
    }

    /**
     * Shows the interstitial only when one has finished loading; a null, loading or failed ad goes
     * to onInterstitialSkipped instead.
     */
    private void showAdOrProceed() {
        if (this.interstitialAd == null || !this.interstitialAd.isLoaded()) {
            onInterstitialSkipped();
        } else {
            this.interstitialAd.show();
        }
    }

    /**
     * Opens the crop screen with guidelines, a 3:3 (square) frame and single-touch gestures. Its
     * result returns to onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void startImageCrop(Uri imageUri) {
        CropImage.ActivityBuilder builder = CropImage.activity(imageUri);
        builder.setGuidelines(CropImageView.Guidelines.ON);
        builder.setAspectRatio(3, 3);
        builder.setMultiTouchEnabled(false);
        builder.start(this);
    }

    /**
     * Page order follows insertion: position 0 is the calculator and position 1 the record list,
     * and the tab titles come from the same adapter.
     */
    private void setupViewPager(ViewPager viewPager) {
        TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new AgeCalculatorFragment(), "Calculation");
        adapter.addFragment(new RecordListFragment(), "List");
        viewPager.setAdapter(adapter);
    }

    /**
     * The floating button is visible only at position 1, the record list; position 0 and any other
     * value hide it, which is why onCreate passes 5 to start hidden.
     */
    private void updateFabForTab(int tabPosition) {
        switch (tabPosition) {
            case 0:
                this.fab.hide();
                return;
            case 1:
                this.fab.show();
                return;
            default:
                this.fab.hide();
                return;
        }
    }

    /**
     * Shows the shared custom alert layout on a transparent background. Only mode 12333 fills in
     * the texts and handlers: Yes removes the photo through RemovePhotoYesListener, and No just
     * dismisses. Any other mode shows the layout's own content, with no click handlers on its
     * buttons.
     */
    final void showAlertDialog(int alertMode) {
        View customView = LayoutInflater.from(this).inflate(R.layout.cdialog_alert_box, (ViewGroup) findViewById(R.id.CDAB_container));
        TextView heading = (TextView) customView.findViewById(R.id.tvalertbox_title);
        TextView message = (TextView) customView.findViewById(R.id.tvalertbox_message);
        Button yesButton = (Button) customView.findViewById(R.id.btnalertbox_yes);
        Button noButton = (Button) customView.findViewById(R.id.btnalertbox_no);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            TypedValue outValue = new TypedValue();
            getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            yesButton.setClickable(true);
            noButton.setClickable(true);
            yesButton.setBackgroundResource(outValue.resourceId);
            noButton.setBackgroundResource(outValue.resourceId);
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(customView);
        dialogBuilder.setCancelable(true);
        final AlertDialog dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        switch (alertMode) {
            // Confirmation for removing the profile photo
            case 12333:
                heading.setText(R.string.heading_remove_photo);
                message.setText(R.string.message_remove_photo);
                noButton.setText(R.string.no);
                yesButton.setText(R.string.yes);
                yesButton.setOnClickListener(new RemovePhotoYesListener(this, dialog));
                noButton.setOnClickListener(new DismissDialogListener(this, dialog));
            default:
        }
    }

    /**
     * Hides the soft keyboard on every touch event anywhere in the activity, moves and touches on
     * text fields included. The event itself is still dispatched normally.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    @SuppressLint({"NewApi"})
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For a chooser result, if reading the URI needs storage permission, the URI is parked and
        // permissions are requested, and cropping resumes in onRequestPermissionsResult; otherwise
        // cropping starts at once.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(this, data);
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                this.pendingCropUri = imageUri;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 0);
            } else {
                startImageCrop(imageUri);
            }
        }
        // For a crop result, the cropped file is decoded into the shared profileBitmap and then
        // routed by photoRequested.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                try {
                    profileBitmap = BitmapLoader.load(UriResolver.getPath(this, result.getUri()));
                    // Returns early for the fragment, so hasProfilePhoto and the dialog image stay
                    // as they were.
                    if (photoRequested) {
                        AgeCalculatorFragment.applyProfileImage();
                        return;
                    }
                    this.profileImage.setImageBitmap(profileBitmap);
                    hasProfilePhoto = true;
                } catch (URISyntaxException e) {
                    Toast.makeText(this, "Error1: Unable to select image", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                } catch (Exception e) {
                    Toast.makeText(this, "Error2: Unable to select image", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * After the default back handling, opens MainActivity and finishes this screen.
     */
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_bar_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new BackButtonListener(this));
        // Defaults to true when the extra is absent, so only an explicit false skips the page jump
        // below.
        boolean intentExtra = getIntent().getBooleanExtra("isNotification", true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            // Turns off all StrictMode thread checks for the main thread.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        }
        if (startState == 0) {
            startState = 1;
        }
        this.fab = (FloatingActionButton) findViewById(R.id.fab);
        this.fab.setOnClickListener(new AddFabClickListener());
        // Starts hidden through the default branch; tab and page events change it later.
        updateFabForTab(5);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        if (viewPager != null) {
            setupViewPager(viewPager);
        }
        // Has to run after setupViewPager so the tabs are built from the adapter's pages and
        // titles.
        tabLayout.setupWithViewPager(viewPager);
        // This runs before the tab and page listeners are added, so the initial page change
        // neither updates the button nor offers an ad; the button is shown directly instead.
        if (intentExtra) {
            viewPager.setCurrentItem(2, true);
            this.fab.show();
        }
        tabLayout.addOnTabSelectedListener(new TabSelectedListener());
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new PageChangeListener());
        }
        // Created after the pager is wired, and loading starts at once so an ad may be ready by
        // the first page change.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        this.interstitialAd.setAdListener(new AdLoadListener(this));
        loadInterstitialAd();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Settings opens SettingActivity. Rate-it tries the store app's market: link and falls back to
     * the web store page when no app handles it. About opens a web page, and exit finishes only
     * this activity.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent settingIntent;
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            settingIntent = new Intent(this, SettingActivity.class);
            startActivity(settingIntent);
            return true;
        } else if (id == R.id.action_rate_it) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                return true;
            } catch (ActivityNotFoundException e) {
                settingIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(settingIntent);
                return true;
            }
        } else if (id == R.id.action_about_us) {
            settingIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy-policy"));
            startActivity(settingIntent);
            return true;
        } else if (id == R.id.action_exit) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Cropping resumes only when a URI is pending, at least two results came back and the
        // first one (storage read) is granted; any other outcome shows the cancel message.
        if (this.pendingCropUri == null || grantResults.length <= 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            DialogHelper.showMessage(this, "Cancelling, required permissions are not granted", true, false);
        } else {
            startImageCrop(this.pendingCropUri);
        }
    }

    /**
     * Pager adapter over two parallel lists that addFragment keeps aligned, so a page's position
     * indexes both its fragment and its title; a position past the end throws from the list.
     */
    static class TabsPagerAdapter extends FragmentPagerAdapter {
        private final List<String> titles = new ArrayList<>();
        private final List<Fragment> fragments = new ArrayList<>();

        TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        public int getCount() {
            return this.fragments.size();
        }

        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }
    }

    /**
     * With no photo set, a tap goes straight to the image chooser; with one, a Change/Remove list
     * is shown and the choice is handled by PhotoOptionsListener.
     */
    class ProfilePhotoClickListener implements View.OnClickListener {
        final AgeMainActivity activity = AgeMainActivity.this;

        public void onClick(View v) {
            if (!AgeMainActivity.hasProfilePhoto) {
                CropImage.startPickImageActivity(AgeMainActivity.this);
                return;
            }
            CharSequence[] itemArray = new CharSequence[]{"Change Photo", "Remove Photo"};
            AlertDialog.Builder builder = new AlertDialog.Builder(AgeMainActivity.this);
            builder.setTitle("Profile Photo!");
            builder.setItems(itemArray, new PhotoOptionsListener(this, itemArray));
            builder.show();
        }
    }

    /**
     * Each tap resets the photo flag and opens a fresh save dialog.
     */
    class AddFabClickListener implements View.OnClickListener {
        public void onClick(View v) {
            AgeMainActivity.hasProfilePhoto = false;
            AgeMainActivity.this.showSaveDialog();
            // An interstitial is shown on every second tap
            if (AgeMainActivity.this.fabClickCount % 2 == 1) {
                AgeMainActivity.this.showAdOrProceed();
            }
            AgeMainActivity.this.fabClickCount = AgeMainActivity.this.fabClickCount + 1;
        }
    }

    class TabSelectedListener implements TabLayout.OnTabSelectedListener {
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        public void onTabSelected(TabLayout.Tab tab) {
            AgeMainActivity.this.updateFabForTab(tab.getPosition());
        }

        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageScrollStateChanged(int state) {
        }

        /**
         * Every page selection, by swipe or by tab, updates the button and offers the interstitial
         * if one is loaded.
         */
        public void onPageSelected(int position) {
            AgeMainActivity.this.updateFabForTab(position);
            AgeMainActivity.this.showAdOrProceed();
        }
    }
}
