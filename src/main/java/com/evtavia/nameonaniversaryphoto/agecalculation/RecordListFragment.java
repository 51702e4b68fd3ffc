/*
 * Lists the stored members in a RecyclerView, each enriched with its age and the days until its
 * next anniversary, sorted by a saved preference. The views, context, list and sortPreferences are
 * static, so other classes work on the same state: SaveEntryClickListener appends through
 * addOccasion, and SortOptionCheckListener writes sortPreferences and then calls refreshList.
 * onCreateView must run before either static method, because it assigns every field they
 * dereference. Both methods rebuild the adapter and re-attach it rather than notifying an existing
 * one.
 */
package com.evtavia.nameonaniversaryphoto.agecalculation;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtavia.nameonaniversaryphoto.R;
import com.evtavia.nameonaniversaryphoto.adapter.Member;
import com.evtavia.nameonaniversaryphoto.adapter.MemberAdapter;
import com.evtavia.nameonaniversaryphoto.database.MemberDao;
import com.evtavia.nameonaniversaryphoto.core.util.AgeCalculator;
import com.evtavia.nameonaniversaryphoto.core.util.CurrentDate;
import com.evtavia.nameonaniversaryphoto.app.util.SortPreferences;

import java.util.ArrayList;
import java.util.Collections;

public class RecordListFragment extends Fragment {

    /**
     * Static so that listeners outside the fragment can reach the list; it is reassigned on every
     * onCreateView.
     */
    public static RecyclerView recyclerView;
    private static MemberAdapter adapter;
    static SortPreferences sortPreferences;

    /**
     * refreshList clears and refills this list, while addOccasion only appends to it. Each new
     * adapter is given this same list object.
     */
    private static ArrayList<Member> occasions = new ArrayList<>();
    private static LinearLayout emptyLayout;
    private static Context context;
    private static ProgressBar progressBar;

    /**
     * Appends one member without reloading the database, re-sorts by the stored order and installs
     * a new adapter. The views and sortPreferences are set in onCreateView(...), so this must not
     * run before it.
     */
    public static void addOccasion(Member member){
        progressBar.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        occasions.add(member);

        // Sort codes are 1 by name, 2 by age (held in the timestamp), and 3 by days until the next
        // anniversary (held in the sort key). Any other value, such as 0 for Default, keeps the
        // current order, so an appended member stays last.
        if(sortPreferences.getSortOrder() == 1){
            Collections.sort(occasions, Member.BY_NAME);
        } else if(sortPreferences.getSortOrder() == 2){
            Collections.sort(occasions, Member.BY_TIMESTAMP);
        } else if(sortPreferences.getSortOrder() == 3){
            Collections.sort(occasions, Member.BY_SORT_KEY);
        }

        // A fresh adapter replaces the old one, and the layout manager and animator are set again
        // with it.
        adapter = new MemberAdapter(context, occasions);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    public static void refreshList(){
        // Taken once before the loop, so every row's age is computed against the same date.
        CurrentDate currentDate = new CurrentDate();

        emptyLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        Member member;
        MemberDao dao = new MemberDao(context);
        Cursor cursor;

        dao.open();
        // Cleared before the query, so rows from an earlier load are not duplicated.
        occasions.clear();

        cursor = dao.queryAll();

        while (cursor.moveToNext()){
            member = new Member();

            member.setMemberId(cursor.getInt(0));
            member.setName(cursor.getString(1));
            member.setDay(cursor.getInt(2));
            member.setMonth(cursor.getInt(3));
            member.setYear(cursor.getInt(4));
            member.setCategory(cursor.getString(5));
            member.setImage(cursor.getBlob(7));

            // Arguments are today's year, month and day followed by the stored year, month and
            // day. The stored values are read from columns 4, 3 and 2, the reverse of their column
            // order.
            AgeCalculator ageCalculator = new AgeCalculator(
                    currentDate.getYear(),
                    currentDate.getMonth(),
                    currentDate.getDay(),
                    cursor.getInt(4),
                    cursor.getInt(3),
                    cursor.getInt(2));
            // These two values are what BY_TIMESTAMP and BY_SORT_KEY compare.
            member.setTimestamp(ageCalculator.getAge());
            member.setSortKey(ageCalculator.getDaysUntilNext());

            occasions.add(member);
        }
        // The cursor is closed before the DAO at the later close call.
        cursor.close();

        if(sortPreferences.getSortOrder() == 1){
            Collections.sort(occasions, Member.BY_NAME);
        } else if(sortPreferences.getSortOrder() == 2){
            Collections.sort(occasions, Member.BY_TIMESTAMP);
        } else if(sortPreferences.getSortOrder() == 3){
            Collections.sort(occasions, Member.BY_SORT_KEY);
        }

        adapter = new MemberAdapter(context, occasions);
        dao.close();

        // With no rows, the list is hidden and emptyLayout is shown, which holds the refresh
        // button wired in onCreateView.
        if(occasions.size()>=1){
            progressBar.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
        } else {
            progressBar.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Calls the static refreshList, so every click reloads the full table from the database.
     */
    class RefreshClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            refreshList();
        }

    }

    /**
     * Shows a dialog to select sort option.
     */
    private void showSortDialog(){
        View v;
        RadioButton rbName, rbAge, rbUpcoming, rbDefault;
        RadioGroup rgSortBy;
        AlertDialog.Builder builder;
        AlertDialog dialog;

        v = LayoutInflater.from(getContext()).inflate(R.layout.cdialog_sortby, null);
        rbName = (RadioButton) v.findViewById(R.id.rbSB_name);
        rbAge = (RadioButton) v.findViewById(R.id.rbSB_age);
        rbUpcoming = (RadioButton) v.findViewById(R.id.rbSB_upcoming);
        rbDefault = (RadioButton) v.findViewById(R.id.rbSB_default);
        rgSortBy = (RadioGroup) v.findViewById(R.id.rgSB_sortby);

        // Pre-selects the button for the stored code. Any value other than 1, 2 or 3 shows Default
        // as checked.
        if(sortPreferences.getSortOrder() == 1){
            rbName.setChecked(true);
        } else if(sortPreferences.getSortOrder() == 2){
            rbAge.setChecked(true);
        } else if(sortPreferences.getSortOrder() == 3){
            rbUpcoming.setChecked(true);
        } else {
            rbDefault.setChecked(true);
        }

        builder = new AlertDialog.Builder(getContext());
        builder.setView(v);
        builder.setCancelable(true);
        dialog = builder.create();

        dialog.show();

        // Attached only after the initial setChecked, so pre-selecting a button does not itself
        // save a sort order, refresh the list or dismiss the dialog.
        rgSortBy.setOnCheckedChangeListener(new SortOptionCheckListener(this, v, rgSortBy, dialog));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View v;
        Button btnRefresh;

        v = inflater.inflate(R.layout.fragment_list, container, false);
        // Overwrites the static context that the static methods use when they build the DAO and
        // the adapter.
        context = getContext();
        sortPreferences = new SortPreferences(getContext());

        recyclerView = (RecyclerView)v.findViewById(R.id.rcvList);
        emptyLayout = (LinearLayout)v.findViewById(R.id.llRecordReFind);
        progressBar = (ProgressBar)v.findViewById(R.id.progressBarList);
        btnRefresh = (Button)v.findViewById(R.id.btnReFindD);

        emptyLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);


        // The first load runs while the view is being created, after the views it uses have been
        // assigned.
        refreshList();

        btnRefresh.setOnClickListener(new RefreshClickListener());

        return v;
    }

    /**
     * Inflate the menu; this adds items to the action bar if it is present.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fragment_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Handle action bar item clicks here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the sort action is handled here; every other item goes to the superclass.
        if (id == R.id.action_sort_by) {
            showSortDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without setHasOptionsMenu, onCreateOptionsMenu is not called and the sort action never
        // appears. setRetainInstance keeps this fragment instance across configuration changes.
        setHasOptionsMenu(true);
        setRetainInstance(true);
    }
}
