/*
 * Binds a list of Member records to RecyclerView rows. For each row it computes the age from
 * today's date and the member's date through AgeCalculator, and loads either the stored image or a
 * PNG re-encoding of the default person drawable through Glide. It then fills the text views and
 * attaches a click listener. The context is used for resources here and is passed on to
 * ItemClickListener to start the detail screen. The list is held by reference, so a caller that
 * changes it must notify the adapter.
 */
package com.evtavia.nameonaniversaryphoto.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import com.evtavia.nameonaniversaryphoto.R;
import com.evtavia.nameonaniversaryphoto.core.util.AgeCalculator;
import com.evtavia.nameonaniversaryphoto.core.util.CurrentDate;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class MemberAdapter extends RecyclerView.Adapter<MemberViewHolder> {

	private CurrentDate helper = new CurrentDate();
	private int backgroundResId;
	private ArrayList<Member> items;
	
	
	Context context;
	/**
	 * Constructor
	 * 
	 * @param context Calling Activity Context
	 * @param items Item List
	 */
	public MemberAdapter(Context context, ArrayList<Member> items) {

		this.context = context;
		this.items = items;

		// Resolves the theme's selectableItemBackground once, so every row inflated in
		// onCreateViewHolder gets the theme's pressed-state background.
		TypedValue outValue = new TypedValue();
		context.getTheme().resolveAttribute(R.attr.selectableItemBackground, outValue, true);
		backgroundResId = outValue.resourceId;
	}
	
	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(MemberViewHolder memberViewHolder, int i) {
		Member member = items.get(i);
		// The current date comes first and the member's date second; yOld, mOld and dOld are the
		// resulting years, months and days.
		AgeCalculator ageCalculator = new AgeCalculator(helper.getYear(), helper.getMonth(), helper.getDay(), member.getYear(), member.getMonth(), member.getDay());
		int yOld = ageCalculator.getYears();
		int mOld = ageCalculator.getMonths();
		int dOld = ageCalculator.getDays();

		byte[] imageBytes = member.getImage();
		DrawableTypeRequest<byte[]> request;
		// A null image means the member has no picture. The default drawable is decoded and
		// re-encoded on every bind, so both branches hand Glide a byte array.
		if(imageBytes!=null){
			request = Glide.with(memberViewHolder.profileImage.getContext()).load(imageBytes);
		} else {
			Resources res = context.getResources();

			Bitmap icon = BitmapFactory.decodeResource(res, R.drawable.person);
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			icon.compress(Bitmap.CompressFormat.PNG, 100, stream);
			byte[] listPersonByte = stream.toByteArray();
			request = Glide.with(memberViewHolder.profileImage.getContext()).load(listPersonByte);

		}

		// Turns off Glide's load animation before into() starts the request.
		request.dontAnimate();
		request.into(memberViewHolder.profileImage);
		// Zero months and zero days means today is the member's date. For example, 5/3/1990 viewed
		// on 5/3/2024 gives 34 years, 0 months and 0 days, so the icon and greeting replace the
		// countdown.
		if(mOld==0 && dOld==0){
			memberViewHolder.birthdayIcon.setVisibility(View.VISIBLE);
			memberViewHolder.nextDateView.setText(R.string.wish_himherbest);
		} else {
			memberViewHolder.birthdayIcon.setVisibility(View.GONE);
			memberViewHolder.nextDateView.setText("Next "+member.getCategory()+" : "+ageCalculator.getNextMonths() + " Months  " + ageCalculator.getNextDays() + " Days");
		}
		memberViewHolder.nameView.setText(member.getName());
		// Shows the date as day/month/year, for example "Birthday : 5/3/1990". The unary plus
		// before member.getDay() leaves the number unchanged.
		memberViewHolder.dateView.setText(member.getCategory()+" : "+ + member.getDay() + "/"
				+ member.getMonth() + "/" + member.getYear());
		// isFuture is read as a static field of AgeCalculator, not from this row's instance.
		if (AgeCalculator.isFuture) {
			memberViewHolder.ageView.setText(yOld + " years remaining");
		} else {
			memberViewHolder.ageView.setText(yOld + " years old");
		}
		// A new listener is created on each bind and captures this row's member, so a recycled
		// holder opens the member it currently shows.
		memberViewHolder.setClickListener(new ItemClickListener(MemberAdapter.this,member, memberViewHolder));
	}
		
	@Override
	public MemberViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_layout, viewGroup, false);
		v.setBackgroundResource(backgroundResId);
		return new MemberViewHolder(v);
	}


}
