/*
 * Shows one saved birthday or anniversary record, chosen by the itemId intent extra: its photo,
 * date, age breakdown, time to the next occurrence and the next seven yearly dates. From this
 * screen the user can edit, delete, call, text or share the record. onCreate binds the views and
 * listeners and starts an interstitial ad request; onPostResume then calls loadProfileData on
 * every resume, which reads the row into static fields and renders the screen, or closes it when
 * the row is missing. The edit dialog reads those static fields, and its photo flow runs picker,
 * optional permission request, cropper, then onActivityResult, which puts the cropped bitmap in
 * profileBitmap and sets hasPhoto. Editing and deleting each open a dialog and then show the
 * interstitial if one has loaded.
 */
package com.evtavia.nameonaniversaryphoto.age.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityOptionsCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evtavia.nameonaniversaryphoto.R;
import com.evtavia.nameonaniversaryphoto.database.MemberDao;
import com.evtavia.nameonaniversaryphoto.core.util.AgeCalculator;
import com.evtavia.nameonaniversaryphoto.core.util.DayName;
import com.evtavia.nameonaniversaryphoto.core.util.BitmapLoader;
import com.evtavia.nameonaniversaryphoto.core.util.BlurHelper;
import com.evtavia.nameonaniversaryphoto.core.util.CurrentDate;
import com.evtavia.nameonaniversaryphoto.core.util.DialogHelper;
import com.evtavia.nameonaniversaryphoto.core.util.MonthName;
import com.evtavia.nameonaniversaryphoto.core.util.UriResolver;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.URISyntaxException;

/**
 * Record state lives mostly in static fields, so it is shared by every instance of this screen and
 * outlives each one; each loadProfileData call overwrites it with the row for the current itemId.
 */
public class SelectedMDetailsActivity extends AppCompatActivity
{
    /**
     * Kept from getIntent in onCreate and read there only for the itemId extra.
     */
    Intent intent;
    static int itemId;// id of the selected item
    /**
     * Filled by loadProfileData from the record's name, event type and contact columns, then read
     * by the edit dialog, the labels and the share text.
     */
    private static String personName,eventType,contactNumber;
    /**
     * Event date as stored in the record's columns 2 to 4, fed unchanged to AgeCalculator, DayName
     * and MonthName.
     */
    private static int day,month,year;
    public static Bitmap profileBitmap;
    /**
     * True when the loaded record has a photo blob; decides whether the edit dialog decodes
     * photoBytes and whether tapping the profile image opens the viewer.
     */
    private static Boolean hasSavedPhoto=false;
    /**
     * Gate for the wish panel in loadProfileData; the panel appears only while this is true.
     */
    private Boolean wishVisible=false;
    /**
     * Spinner choices; loadProfileData treats the exact text Birthday specially and shows any
     * other value as the event name.
     */
    private static String[] categories={"Birthday","Anniversary"};
    private ImageView backgroundImage, wishPoster;
    private TextView nameText,contactText,categoryLabel,dateText,ageHeading,nextLabel,upcomingLabel,
            ageDaysText,ageMonthsText,ageYearsText,nextMonthsText,nextMonthDaysText,totalYearsText,
            totalMonthsText,totalWeeksText,totalDaysText,totalHoursText,totalMinutesText,totalSecondsText,
            dateOneText,dateTwoText,dateThreeText,dateFourText,dateFiveText,dateSixText,dateSevenText,
            dayOneText,dayTwoText,dayThreeText,dayFourText,dayFiveText,daySixText,daySevenText,
            wishTitleText,wishMessageText;
    private CircleImageView profileImage;
    private CardView wishPanel;
    private InterstitialAd interstitialAd;

    /**
     * Raw photo column from the last loaded row, or null when the record has none.
     */
    private byte[] photoBytes; // image blob
    /**
     * Assigned each time the edit dialog is built; the crop result in onActivityResult draws into
     * it.
     */
    CircleImageView dialogProfileImage;
    /**
     * True while the edit dialog holds a photo, either from the record or from a fresh crop;
     * ProfilePhotoClickListener uses it to choose between the change/remove menu and the picker.
     */
    static Boolean hasPhoto=false;
    /**
     * Working copy of the date for the edit dialog, seeded from day, month and year each time the
     * dialog opens.
     */
    static int dialogDay,dialogMonth,dialogYear;
    /**
     * Image chosen in the picker, held while storage and camera permissions are requested so
     * onRequestPermissionsResult can crop it afterwards.
     */
    private Uri pendingUri;

    /**
     * No new request is sent while the ad is loading or already loaded.
     */
    final void requestInterstitialAd()
    {
        if(interstitialAd.isLoading()||interstitialAd.isLoaded())
            return;
        // A fresh default request on each call; the loaded ad is shown later by
        // showAdOrFinishAction.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
    final void onAdSkipped()
    {}


    //------------------------------------Edit Details-------------------------------
    private void showEditDialog()
    {
        LayoutInflater dialogInflater = LayoutInflater.from(this);
        // Reuses the save-to-list layout; the button labels set below turn it into an edit form.
        final View editView =dialogInflater.inflate(R.layout.dialogbox_savetolist,null);

        // forms
        final TextView txtErr = (TextView) editView.findViewById(R.id.tvSDDayOrError);
        final EditText edtDay=(EditText) editView.findViewById(R.id.etSD_dd);
        final EditText edtMonth = (EditText) editView.findViewById(R.id.etSD_mm);
        final EditText edtYear = (EditText) editView.findViewById(R.id.etSD_yyyy);
        final LinearLayout llCalender = (LinearLayout) editView.findViewById(R.id.llSD_CalendarButton);
        final EditText edtName = (EditText) editView.findViewById(R.id.etds_name);
        final EditText edtMobileNo = (EditText) editView.findViewById(R.id.etds_mobileno);
        final TextView txtCancel = (TextView) editView.findViewById(R.id.tvds_discard);
        dialogProfileImage = (CircleImageView) editView.findViewById(R.id.imgds_profile);
        final MaterialBetterSpinner cateSpinner = (MaterialBetterSpinner) editView.findViewById(R.id.spnds_category);
        final Button btnSave = (Button) editView.findViewById(R.id.btnds_save);

        //Button click effects
        txtCancel.setText(R.string.cancel); // update btn text
        btnSave.setText(R.string.update);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
        {
            TypedValue outValue = new TypedValue();
            this.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            txtCancel.setClickable(true);
            txtCancel.setBackgroundResource(outValue.resourceId);
            // Overwrites outValue, so the calendar row below gets the borderless ripple while the
            // cancel text keeps the bounded one it already took.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
            llCalender.setClickable(true);
            llCalender.setBackgroundResource(outValue.resourceId);
        }


        //-------------------------object creation end, processing start----------------
        // put data to input fields
        if(hasSavedPhoto)
        {
            //re-create bitmap from blob
            profileBitmap= BitmapFactory.decodeByteArray(photoBytes,0,photoBytes.length);
            // The blob decoded above replaces profileBitmap, so a crop left from an earlier
            // unsaved edit is dropped; hasPhoto marks the dialog as holding a photo.
            dialogProfileImage.setImageBitmap(profileBitmap);
            hasPhoto=true;
        }
        else
        {
            // No stored photo: the shared bitmap is cleared and the placeholder is shown, but the
            // placeholder is not stored in profileBitmap.
            profileBitmap=null;
            hasPhoto = false;
            dialogProfileImage.setImageBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.mnoimg));

        }

        // Seed the dialog's working date from the loaded record before any watcher or date picker
        // is attached below.
        dialogDay=day;
        dialogMonth=month;
        dialogYear=year;
        txtErr.setText("");
        txtErr.setTextColor(getResources().getColor(R.color.colorText));
        // Numbers are written without padding, so day 5 appears as 5, not 05.
        edtDay.setText(""+day);
        edtMonth.setText(""+month);
        edtYear.setText(""+year);
        edtName.setText(personName);
        edtMobileNo.setText(contactNumber);
        cateSpinner.setText(eventType);  //hear 'hint' not spinner
        edtDay.requestFocus();

        // adapter for spinner
        ArrayAdapter cateAdapter = new ArrayAdapter(this,android.R.layout.simple_spinner_dropdown_item,categories);
        // Plain ArrayAdapter over the two fixed categories; the text set above stays until the
        // user picks an item.
        cateSpinner.setAdapter(cateAdapter);  // set adapter to browse

        // build dialog box
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(editView);
        // Cancelable, so back or an outside tap closes it without saving.
        alertDialogBuilder.setCancelable(true);
        AlertDialog editDialog = alertDialogBuilder.create();
        Window window = editDialog.getWindow();
        // A transparent window background replaces the default dialog frame so only the inflated
        // layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Listeners are attached after show(); taps and typing reach them only after this method
        // returns, because both are delivered on the main thread.
        editDialog.show();


        //---------------------process completed, button actions------------

        // profile photo dialog box
        dialogProfileImage.setOnClickListener(new ProfilePhotoClickListener());

        // date-box validation error hint
        edtDay.addTextChangedListener(new DetailDayWatcher(this, edtDay, edtMonth, txtErr, edtYear));

        // date-box validation error hint
        edtMonth.addTextChangedListener(new MonthFieldWatcher(this, edtMonth, edtYear, txtErr, edtDay));

        // date-box validation error hint
        edtYear.addTextChangedListener(new YearFieldWatcher(this,edtYear,edtName,txtErr,edtDay,edtMonth));

        // mobile number text watcher
        edtMobileNo.addTextChangedListener(new DetailKeyboardHideWatcher(this,edtMobileNo,editView));

        //calender click event
        llCalender.setOnClickListener(new DatePickerClickListener(SelectedMDetailsActivity.this, edtDay, edtMonth, edtYear, edtName));

        //save button click event
        btnSave.setOnClickListener(new SaveClickListener(SelectedMDetailsActivity.this, edtDay, edtMonth, edtYear, txtErr, edtName, cateSpinner, edtMobileNo, editDialog));

        //cancel button click event
        txtCancel.setOnClickListener(new DismissClickListener(SelectedMDetailsActivity.this,editDialog));

    }


    // load profile data from database, called from onPostResume()
    final void loadProfileData()
    {
        //data service manager
        MemberDao sqlDb = new MemberDao(this);    //sqL helper
        // Opened and closed within this call; the cursor is closed before the DAO.
        sqlDb.open();
        // Columns are read by index 1 to 7, so this order must match the query's column order. If
        // several rows come back, the last one wins.
        Cursor cursor = sqlDb.queryById(itemId);
        // Set inside the loop, so a null cursor and an empty cursor lead to the same exit below.
        boolean found=false;

        if(cursor!=null)
        {
            while (cursor.moveToNext())
            {
                found=true;
                personName = cursor.getString(1);
                day = cursor.getInt(2);
                month = cursor.getInt(3);
                year = cursor.getInt(4);
                eventType = cursor.getString(5);
                contactNumber = cursor.getString(6);
                // Null when the column is empty; that null is what selects the placeholder branch
                // below.
                photoBytes = cursor.getBlob(7); //extract blob to byte-array
            }
            cursor.close();
        }
        sqlDb.close();
        // Without a row for itemId the static fields hold an earlier record's values, or null, so
        // the screen closes instead of showing them.
        if(!found)
        {
            // The message is shown and then finish() runs; the return skips all rendering.
            DialogHelper.showMessage(this,"Sorry, Enable to load data",false,false);
            finish();
            return;
        }

        //process data
        if(photoBytes!=null)
        {
            // Recorded here for the edit dialog and the profile image tap, which both read it
            // later.
            hasSavedPhoto=true;

            //re-create bitmap from blob
            Bitmap bitmap= BitmapFactory.decodeByteArray(photoBytes,0,photoBytes.length);
            // set blur background pic
            backgroundImage.setImageBitmap(BlurHelper.blur(this,bitmap,25f));

            //re-create bitmap from blob
            profileImage.setImageBitmap(BitmapFactory.decodeByteArray(photoBytes,0,photoBytes.length));
        }
        else
        {
            hasSavedPhoto=false;
            // Without a photo, both the blurred background and the profile image use the person
            // drawable.
            backgroundImage.setImageBitmap(BlurHelper.blur
                    (this,BitmapFactory.decodeResource(this.getResources(), R.drawable.person),25f));
            profileImage.setImageBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.person));
        }
        // The title and the name line show the same stored name.
        getSupportActionBar().setTitle(personName);
        nameText.setText(personName);
        // An empty stored number shows the no_contact string instead; the call and SMS listeners
        // read this displayed text, not contactNumber.
        if(contactNumber.equals("")){contactText.setText(R.string.no_contact);}
        else{contactText.setText(contactNumber);}
        // Every event type first gets a generic label, so Anniversary gives Date of Anniversary;
        // for Birthday the label is then replaced with the date_of_birth string.
        categoryLabel.setText("Date of "+eventType);
        if (eventType.equals("Birthday")){categoryLabel.setText(R.string.date_of_birth);}
        // Built from DayName and MonthName as weekday, two spaces after the comma, then day, month
        // name and year.
        dateText.setText(new DayName(day,month,year).getDayName()+",  "+day+" "
                +new MonthName(""+month).getName()+" "+year);

        if (eventType.equals("Birthday")){ageHeading.setText(R.string.age);}
        else{ageHeading.setText(eventType);}
        // These labels use the raw event type, for example Next Birthday and Upcoming Birthday.
        nextLabel.setText("Next "+eventType);
        upcomingLabel.setText("Upcoming "+eventType);


        //calculate age and next-birthday/anniversary-relative data
        CurrentDate cd = new CurrentDate();
        // Today's date comes from CurrentDate; AgeCalculator takes today first and the event date
        // second, each as year, month, day.
        int dd = cd.getDay(), mm = cd.getMonth(), yy = cd.getYear();
        AgeCalculator ageCal = new AgeCalculator(yy, mm, dd, year, month, day);

        // Each value is shown exactly as AgeCalculator returns it, turned into text without
        // formatting.
        ageYearsText.setText(""+ageCal.getYears());
        ageMonthsText.setText(""+ageCal.getMonths());
        ageDaysText.setText(""+ageCal.getDays());
        nextMonthsText.setText(""+ageCal.getNextMonths());
        nextMonthDaysText.setText(""+ageCal.getNextDays());
        totalYearsText.setText(""+ageCal.getTotalYears());
        totalMonthsText.setText(""+ageCal.getTotalMonths());
        totalWeeksText.setText(""+ageCal.getTotalWeeks());
        totalDaysText.setText(""+ageCal.getTotalDays());
        totalHoursText.setText(""+ageCal.getTotalHours());
        totalMinutesText.setText(""+ageCal.getTotalMinutes());
        totalSecondsText.setText(""+ageCal.getTotalSeconds());

        // Shown only on the event day, when both the months and the days to the next occurrence
        // are zero, and only if the panel has not been closed in this instance.
        if(ageCal.getNextMonths()==0 && ageCal.getNextDays()==0 && wishVisible)
        {
            // if it's event's Day then show wish-panel
            wishPanel.setVisibility(View.VISIBLE);
            // set blur background pic
            wishPoster.setImageBitmap(BlurHelper.blur(this,
                    BitmapFactory.decodeResource(this.getResources(), R.drawable.topbg),15f));
            //wish title
            wishTitleText.setText("Today's his/her "+eventType);
            // wish message
            wishMessageText.setText("Wish, Happy "+eventType+"!");
        }

        // upcoming-7-event date lists.
        updateDateLists();
    }
    /**
     * Lists the event's date in seven consecutive years, starting this year if the month and day
     * have not passed yet, otherwise next year; day and month stay fixed and only the year and its
     * weekday change.
     */
    private void updateDateLists()
    {
        String monthName;
        int total7Days = 7;
        CurrentDate cd = new CurrentDate();
        int dd = cd.getDay(), mm = cd.getMonth(), yy= cd.getYear();
        String[] date = new String[total7Days];
        String[] dayNames = new String[total7Days];
        // phase is 0 when the event is today or later this year and 1 once it has passed. Example:
        // event day 15 of month 6, today day 20 of month 6 in 2024, gives phase 1 and years 2025
        // to 2031. Today day 10 of month 3 gives phase 0 and years 2024 to 2030. Day 15 of month 6
        // itself also gives phase 0.
        int phase=0;
        if (mm < month)
            phase = 0;
        else if (mm == month && (dd < day || dd == day))
            phase = 0;
        else
            phase = 1;

        // count runs from 0 to 6, so entry count holds year yy + phase + count.
        for (int count = 0; count < total7Days; count++)
        {
            monthName = new MonthName("" + month).getName();
            // Two spaces separate day, month name and year in each entry.
            date[count] = (day + "  " + monthName + "  " + (yy + count+phase));
            dayNames[count] = new DayName(day, month, (yy + count+phase)).getDayName();
        }
        // set data to txt views
        dateOneText.setText(date[0]);
        dateTwoText.setText(date[1]);
        dateThreeText.setText(date[2]);
        dateFourText.setText(date[3]);
        dateFiveText.setText(date[4]);
        dateSixText.setText(date[5]);
        dateSevenText.setText(date[6]);
        dayOneText.setText(dayNames[0]);
        dayTwoText.setText(dayNames[1]);
        dayThreeText.setText(dayNames[2]);
        dayFourText.setText(dayNames[3]);
        dayFiveText.setText(dayNames[4]);
        daySixText.setText(dayNames[5]);
        daySevenText.setText(dayNames[6]);
    }

    /**
     * The ad is shown only when it exists and is loaded; otherwise onAdSkipped runs, which
     * does nothing.
     */
    private void showAdOrFinishAction()
    {
        //Show ad - if loaded
        if(interstitialAd!= null && interstitialAd.isLoaded())
            interstitialAd.show();
        else
            onAdSkipped();  // ad not loaded
    }


    // start cropping from "gallery"
    private void startCrop(Uri imageUri)
    {
        // Launches the cropper for the picked image; its result returns to onActivityResult with
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.ActivityBuilder cropBuilder = CropImage.activity(imageUri);
        cropBuilder.setGuidelines(CropImageView.Guidelines.ON);
        // Equal width and height, so the crop box is square.
        cropBuilder.setAspectRatio(3,3);
        // Multi-touch resizing of the crop window is turned off.
        cropBuilder.setMultiTouchEnabled(false);
        cropBuilder.start(SelectedMDetailsActivity.this);
    }


    /**
     * confirmation/alert dialog box for
     * + delete item and
     * + remove image.
     * here input "status" is to identify current process:
     * status=2235 for delete,
     * status=12333 for profile photo
     */
    final void showConfirmDialog(int status)
    {
        LayoutInflater inflater = LayoutInflater.from(this);
        final View confirmDialogView = inflater.inflate(R.layout.cdialog_alert_box,null);

        // dialog views
        TextView txtTitle = (TextView) confirmDialogView.findViewById(R.id.tvalertbox_title);
        TextView txtMessage = (TextView) confirmDialogView.findViewById(R.id.tvalertbox_message);
        Button btnYes = (Button) confirmDialogView.findViewById(R.id.btnalertbox_yes);
        Button btnNo = (Button) confirmDialogView.findViewById(R.id.btnalertbox_no);

        // Button click effects
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
        {
            // Both buttons take the bounded selectable background; this method never switches to
            // the borderless variant.
            TypedValue outValue = new TypedValue();
            this.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            btnYes.setClickable(true);
            btnNo.setClickable(true);
            btnYes.setBackgroundResource(outValue.resourceId);
            btnNo.setBackgroundResource(outValue.resourceId);
        }

        // set confirm-dialog view and show it
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // set dialog box view
        alertDialogBuilder.setView(confirmDialogView);
        // Cancelable, so back or an outside tap dismisses it without running either action.
        alertDialogBuilder.setCancelable(true);
        AlertDialog confirmDialog = alertDialogBuilder.create();
        // hide background
        Window window = confirmDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmDialog.show();  // show dialog box

        /**---------------------CLICK ACTIONS-------------*/
        // status=2235 for delete, status=12333 for delete profile photo
        if (status == 12333)
        {
            // Remove-photo texts; the dialog itself is passed to the yes handler along with this
            // activity.
            txtTitle.setText(R.string.heading_remove_photo);
            txtMessage.setText(R.string.message_remove_photo);
            btnNo.setText(R.string.no); //"No"/"yes"
            btnYes.setText(R.string.yes);

            // YES button click action
            btnYes.setOnClickListener(new RemovePhotoClickListener(SelectedMDetailsActivity.this, confirmDialog));
        }
        else if (status == 2235)
        {
            txtTitle.setText(R.string.heading_delete);
            txtMessage.setText(R.string.message_delete);
            btnNo.setText(R.string.no);
            btnYes.setText(R.string.yes);
            // YES button click action
            btnYes.setOnClickListener(new ConfirmDeleteListener(SelectedMDetailsActivity.this, confirmDialog));
        }
        // NO button click action
        btnNo.setOnClickListener(new CancelDeleteListener(SelectedMDetailsActivity.this, confirmDialog));

    }

    /**
     * Handles both steps of the photo flow: a picker result, which may first need storage and
     * camera permissions, and a crop result, which becomes the dialog's photo.
     */
    @Override
    @SuppressLint("NewApi")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handle image : select, crop
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) { // image selected from gallery
            // Resolves the image URI from the chooser's returned data.
            Uri imageUri = CropImage.getPickImageResultUri(this, data);

            // ask for permission if required
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                // Saved because the crop has to wait for onRequestPermissionsResult; request code
                // 0 is not checked there.
                pendingUri = imageUri;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA}, 0);

            } else { // no permissions required
                startCrop(imageUri);
            }
        }

        // handle cropping
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Read before resultCode is checked so the error branch can report result.getError().
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                try
                {
                    // The cropped file's URI is turned into a path and loaded as a bitmap.
                    // profileBitmap and hasPhoto then describe the dialog's new photo.
                    // loadProfileData, which runs on the next resume, touches neither value, so
                    // the crop survives that reload.
                    profileBitmap = BitmapLoader.load(UriResolver.getPath(this, result.getUri()));
                    dialogProfileImage.setImageBitmap(profileBitmap);
                    hasPhoto = true;
                } catch (URISyntaxException e) {
                    // If path resolution or loading throws, profileBitmap and hasPhoto keep their
                    // previous values; the two messages differ only in their prefix.
                    Toast.makeText(this, "Error1: Unable to select image", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                } catch (Exception e)
                {
                    Toast.makeText(this, "Error2: Unable to select image", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // An error result reports the cropper's exception; a cancelled crop matches
                // neither branch and does nothing.
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
    }


    //----------------------------- main process --------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_mdetails);

        // allow all operations on the main thread
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD)
        {
            // permitAll lifts StrictMode's thread checks, so the database read in loadProfileData
            // and the bitmap decoding on the main thread are not flagged.
            android.os.StrictMode.ThreadPolicy policy = new android.os.StrictMode.ThreadPolicy.Builder().permitAll().build();
            android.os.StrictMode.setThreadPolicy(policy);
        }

        // setup the layout
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        // setSupportActionBar must come first so that getSupportActionBar returns this toolbar,
        // both for the up button here and for the title set in loadProfileData.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //make the wish-panel visible when this layout is load
        wishVisible=true;

        // layout views
        backgroundImage = (ImageView) findViewById(R.id.imgMDit_Background);
        profileImage = (CircleImageView) findViewById(R.id.imgMDit_Profile);
        nameText = (TextView) findViewById(R.id.tvMDit_Name);
        contactText = (TextView) findViewById(R.id.tvMDit_Mobileno);
        categoryLabel = (TextView) findViewById(R.id.tvMDit_Category);
        ageHeading = (TextView) findViewById(R.id.tvMDit_AgeHeading);
        nextLabel = (TextView) findViewById(R.id.tvMDit_NextCategory);
        upcomingLabel = (TextView) findViewById(R.id.tvUC_Heading);
        dateText = (TextView) findViewById(R.id.tvMDit_Date);
        ageDaysText = (TextView) findViewById(R.id.tvMDit_ARday);
        ageMonthsText = (TextView) findViewById(R.id.tvMDit_ARmonth);
        ageYearsText = (TextView) findViewById(R.id.tvMDit_ARyear);
        nextMonthDaysText = (TextView) findViewById(R.id.tvMDit_NBRday);
        nextMonthsText = (TextView) findViewById(R.id.tvMDit_NBRmonth);
        totalYearsText = (TextView) findViewById(R.id.tvMDit_AIYResult);
        totalMonthsText = (TextView) findViewById(R.id.tvMDit_AIMResult);
        totalWeeksText = (TextView) findViewById(R.id.tvMDit_AIWResult);
        totalDaysText = (TextView) findViewById(R.id.tvMDit_AIDResult);
        totalHoursText = (TextView) findViewById(R.id.tvMDit_AIHResult);
        totalMinutesText = (TextView) findViewById(R.id.tvMDit_AIMinResult);
        totalSecondsText = (TextView) findViewById(R.id.tvMDit_AISResult);
        dateOneText = (TextView) findViewById(R.id.tvUC_DateOne);
        dateTwoText = (TextView) findViewById(R.id.tvUC_DateTwo);
        dateThreeText = (TextView) findViewById(R.id.tvUC_DateThree);
        dateFourText = (TextView) findViewById(R.id.tvUC_DateFour);
        dateFiveText = (TextView) findViewById(R.id.tvUC_DateFive);
        dateSixText = (TextView) findViewById(R.id.tvUC_DateSix);
        dateSevenText = (TextView) findViewById(R.id.tvUC_DateSeven);
        dayOneText = (TextView) findViewById(R.id.tvUC_DayOne);
        dayTwoText = (TextView) findViewById(R.id.tvUC_DayTwo);
        dayThreeText = (TextView) findViewById(R.id.tvUC_DayThree);
        dayFourText = (TextView) findViewById(R.id.tvUC_DayFour);
        dayFiveText = (TextView) findViewById(R.id.tvUC_DayFive);
        daySixText = (TextView) findViewById(R.id.tvUC_DaySix);
        daySevenText = (TextView) findViewById(R.id.tvUC_DaySeven);
        // call,sms and share icons
        ImageView callIconBut = (ImageView) findViewById(R.id.imgMDit_Call);
        ImageView smsIconBut = (ImageView) findViewById(R.id.imgMDit_SMS);
        ImageView shareIconBut = (ImageView) findViewById(R.id.imgMDit_Share);
        //wish panel
        wishPanel = (CardView) findViewById(R.id.cvMDit_WishPanel);
        wishPanel.setVisibility(View.GONE); //hide wish-panel till this day not comes
        wishTitleText = (TextView) findViewById(R.id.tvMDit_WishTitle);
        wishMessageText = (TextView) findViewById(R.id.tvMDit_WishMessage);
        wishPoster = (ImageView) findViewById(R.id.imgMDit_WishPoster);
        TextView txtWishClose = (TextView) findViewById(R.id.tvMDit_WishClose);

        // get intent and the selected item id
        intent = getIntent();
        // A missing extra gives 0, which is queried like any other id; if no row matches,
        // loadProfileData closes the screen.
        itemId = intent.getIntExtra("itemId",0); // id of the selected item, used for the database query
        // on profile photo clicked to show full pic
        profileImage.setOnClickListener(new ProfilePicClickListener());

        // send contact details as sms / call / sharedMedia
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
        {
            TypedValue outValue = new TypedValue();
            this.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            // On Lollipop and later the borderless ripple replaces the bounded one for all four
            // views set below.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
            callIconBut.setClickable(true);
            smsIconBut.setClickable(true);
            shareIconBut.setClickable(true);
            txtWishClose.setClickable(true);
            callIconBut.setBackgroundResource(outValue.resourceId);
            smsIconBut.setBackgroundResource(outValue.resourceId);
            shareIconBut.setBackgroundResource(outValue.resourceId);
            txtWishClose.setBackgroundResource(outValue.resourceId);
        }
        callIconBut.setOnClickListener(new CallClickListener());
        smsIconBut.setOnClickListener(new SmsClickListener());
        shareIconBut.setOnClickListener(new ShareContactDetailsClickListener());
        // Tapping the wish panel shares the full greeting text.
        wishPanel.setOnClickListener(new ShareFullDetailsClickListener());
        txtWishClose.setOnClickListener(new WishCloseClickListener());

        // Prepare an interstitial ad
        interstitialAd = new InterstitialAd(this);
        // The ad unit id comes from resources; requestInterstitialAd then starts the first load so
        // an ad can be ready by the first edit or delete.
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new DetailsAdListener(SelectedMDetailsActivity.this));
        requestInterstitialAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_member_details, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        switch (item.getItemId())
        {
            // supportFinishAfterTransition plays the shared-element transition back, if one opened
            // this screen, before finishing.
            case android.R.id.home:
                supportFinishAfterTransition();
                return true;
            case R.id.action_edit:
                // The edit dialog is shown first; if an ad has loaded it is then shown on top,
                // otherwise nothing more happens.
                showEditDialog();
                // action is performed, show ad if loaded
                showAdOrFinishAction();
                return true;
            case R.id.action_delete:
                showConfirmDialog(2235);
                // action is performed, show ad if loaded
                showAdOrFinishAction();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // reload the data each time the activity resumes
    @Override
    protected void onPostResume() {
        // Runs after onActivityResult, so loadProfileData also reruns on return from the picker,
        // cropper or image viewer, re-reading the row each time.
        super.onPostResume();
        loadProfileData();
    }
    // result of the permission request for the selected image
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Cropping starts only when an image is pending, at least two results came back and the
        // first permission, read storage, was granted; the camera result is not checked.
        if (pendingUri != null && grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            startCrop(pendingUri);
        else
            DialogHelper.showMessage(this,"Cancelling, required permissions are not granted", true, false);
    }




    //------------------------
    // Profile photo clicked for image selection/crop dialog
    class ProfilePhotoClickListener implements View.OnClickListener
    {
        final SelectedMDetailsActivity activity = SelectedMDetailsActivity.this;

        /**
         * With a photo present, a change/remove menu is offered through
         * DetailPhotoOptionsListener; otherwise the picker opens directly and its result reaches
         * onActivityResult.
         */
        @Override
        public void onClick(View v)
        {
            //image selection section:
            if(hasPhoto)
            {
                // ask for "change" or "delete"
                final CharSequence[] options = {"Change Photo", "Remove Photo"};
                AlertDialog.Builder builder = new AlertDialog.Builder(SelectedMDetailsActivity.this);
                builder.setTitle("Profile Photo!");
                builder.setItems(options, new DetailPhotoOptionsListener(this, options));
                builder.show();
            }
            else
                CropImage.startPickImageActivity(SelectedMDetailsActivity.this);
        }
    }

    // wish panel close click event
    class WishCloseClickListener implements View.OnClickListener
    {
        /**
         * Hides the panel and clears wishVisible so loadProfileData does not show it again on a
         * later resume.
         */
        @Override
        public void onClick(View v)
        {
            wishPanel.setVisibility(View.GONE);
            wishVisible=false;
        }
    }


    /**
     * share full details as 'Simple Text'
     */
    class ShareFullDetailsClickListener implements View.OnClickListener
    {
        /**
         * Builds a greeting from the stored event type plus the name, date and totals copied from
         * the TextViews as loadProfileData last rendered them, and sends it with ACTION_SEND as
         * plain text.
         */
        @Override
        public void onClick(View view)
        {
            // get to day's date
            CurrentDate cd = new CurrentDate();
            // Today's date goes into the Calculated on line, formatted like the event date.
            int dd = cd.getDay(), mm = cd.getMonth(), yy = cd.getYear();

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "Hi, "+ nameText.getText().toString()
                    +"\n\nMany many happy returns of the day.\nHappy "+eventType+"!"
                    +"\n\n" +categoryLabel.getText().toString() +" :\n   "+ dateText.getText().toString()
                    +"\n" +ageHeading.getText().toString() +" :"
                    +"\n   Total years : " + totalYearsText.getText().toString()
                    +"\n   Total months : " + totalMonthsText.getText().toString()
                    +"\n   Total weeks : " + totalWeeksText.getText().toString()
                    +"\n   Total days : " + totalDaysText.getText().toString()
                    +"\n   Total hours : " + totalHoursText.getText().toString()
                    +"\n   Total minutes : " + totalMinutesText.getText().toString()
                    +"\n   Total seconds : " + totalSecondsText.getText().toString()
                    +"\n\nCalculated on :"
                    +"\n   "+ new DayName(dd, mm, yy).getDayName()+",  "+dd+" "
                    +new MonthName(""+mm).getName()+" "+ yy
                    +"\n\nAge Calculator & Reminder :"
                    +"\nhttps://play.google.com/store/apps/details?id=com.example.someapp"

            );
            startActivity(intent);
        }
    }



    /**
     * share contact details as 'Simple Text'
     */
    class ShareContactDetailsClickListener implements View.OnClickListener
    {
        /**
         * Like the full share, but with the contact number, the years-months-days age, the time to
         * the next occurrence and the totals. All values come from the displayed text, so the
         * no_contact string is shared when no number is stored.
         */
        @Override
        public void onClick(View view)
        {
            // get to day's date
            CurrentDate cd = new CurrentDate();
            int dd = cd.getDay(), mm = cd.getMonth(), yy = cd.getYear();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "Name :\n   "+ nameText.getText().toString()
                    +"\nContact No :\n   "+contactText.getText().toString()
                    +"\n" +categoryLabel.getText().toString() +" :\n   "+ dateText.getText().toString()
                    +"\n\n" +ageHeading.getText().toString() +" :\n   "
                    + ageYearsText.getText().toString() +" years,  "
                    + ageMonthsText.getText().toString() +" months,  "
                    + ageDaysText.getText().toString() +" days"
                    +"\n" +nextLabel.getText().toString() +" (after) :\n   "
                    + nextMonthsText.getText().toString() +" months,  "
                    + nextMonthDaysText.getText().toString() +" days"
                    +"\nExtra :"+"\n   Total years : "+totalYearsText.getText().toString()
                    +"\n   Total months : "+totalMonthsText.getText().toString()
                    +"\n   Total weeks : "+totalWeeksText.getText().toString()
                    +"\n   Total days : "+totalDaysText.getText().toString()
                    +"\n   Total hours : "+totalHoursText.getText().toString()
                    +"\n   Total minutes : "+totalMinutesText.getText().toString()
                    +"\n   Total seconds : "+totalSecondsText.getText().toString()
                    +"\n\nCalculated on :"
                    +"\n   "+ new DayName(dd, mm, yy).getDayName()+",  "+dd+" "
                    +new MonthName(""+mm).getName()+" "+ yy
                    +"\n\nAge Calculator & Reminder :"
                    +"\nhttps://play.google.com/store/apps/details?id=com.example.someapp"

            );
            startActivity(intent);
        }
    }

    /**
     *  sms to saved contact-no
     */
    class SmsClickListener implements View.OnClickListener
    {
        /**
         * Opens a messaging app addressed to the displayed number through an sms: URI, also
         * putting the number in an address extra and an empty body text.
         */
        @Override
        public void onClick(View view)
        {
            if(contactText.getText().equals("No contact"))
                DialogHelper.showMessage(SelectedMDetailsActivity.this,"No contact number", false, false);
            else
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("sms:" + contactText.getText().toString()));
                intent.putExtra(Intent.EXTRA_TEXT, "");
                intent.putExtra("address", contactText.getText().toString());
                startActivity(intent);

            }
        }
    }

    // call to saved call no.
    class CallClickListener implements View.OnClickListener
    {
        /**
         * ACTION_DIAL only fills the dialer with the displayed number; the user still places the
         * call, so no call permission is needed.
         */
        @Override
        public void onClick(View view)
        {
            if(contactText.getText().equals("No contact"))
                DialogHelper.showMessage(SelectedMDetailsActivity.this,"No contact number", false, false);
            else{
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:"+contactText.getText().toString()));
                startActivity(intent);
            }
        }
    }

    // profile image clicked: show the image alone
    class ProfilePicClickListener implements View.OnClickListener
    {
        /**
         * Only a record with a stored photo opens ImageViewerActivity, which receives the item id
         * and the name. On Jelly Bean and later the profile image animates into it as the
         * person_pic shared element, a transition name the target layout must also use.
         */
        @Override
        public void onClick(View view)
        {
            if(hasSavedPhoto)
            {
                Intent intent = new Intent(SelectedMDetailsActivity.this, ImageViewerActivity.class);
                //pass item-id
                intent.putExtra("itemId", itemId);
                intent.putExtra("ImageTitle", personName);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                    startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(SelectedMDetailsActivity.this,profileImage,"person_pic").toBundle());
                else
                    startActivity(intent);
            }
            else
                DialogHelper.showMessage(SelectedMDetailsActivity.this,"No profile pic", false, false);
        }
    }

}
