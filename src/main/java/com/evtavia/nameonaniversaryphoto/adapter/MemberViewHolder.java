/*
 * Caches the views of one list row and forwards clicks on the whole row to the OnItemClickListener
 * that the adapter sets at bind time. All view lookups happen once in the constructor, so binding
 * only sets values.
 */
package com.evtavia.nameonaniversaryphoto.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtavia.nameonaniversaryphoto.R;

import de.hdodenhof.circleimageview.CircleImageView;

class MemberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


    CircleImageView profileImage;
    CircleImageView birthdayIcon;
    TextView nameView;
    TextView dateView;
    TextView nextDateView;
    TextView ageView;
    private OnItemClickListener clickListener;

    MemberViewHolder(View view) {
        super(view);

        this.profileImage = (CircleImageView) view.findViewById(R.id.imgListProfile);
        this.birthdayIcon = (CircleImageView) view
                .findViewById(R.id.imgBirthDayIcom);
        this.nameView = (TextView) view.findViewById(R.id.tvNamelv);
        this.dateView = (TextView) view.findViewById(R.id.tvDatelv);
        this.nextDateView = (TextView) view.findViewById(R.id.tvNextDatelv);
        this.ageView = (TextView) view.findViewById(R.id.tvYearOldlv);

        // The holder itself is the row's click listener. onClick calls whichever listener was set
        // last, so a click before setClickListener would throw NullPointerException.
        view.setOnClickListener(this);


    }

    void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * click listen event
     *
     * @param view view view
     */
    @Override
    public void onClick(View view) {
        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a layout is pending.
        clickListener.onItemClick(view, getAdapterPosition());
    }
}
