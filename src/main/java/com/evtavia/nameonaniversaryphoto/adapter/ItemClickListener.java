/*
 * Opens the member detail screen when a list row is tapped, passing the bound member's id as the
 * "itemId" extra. The adapter supplies the context that builds and starts the intent, and the
 * holder supplies the image for the shared transition. The position argument is not used, so the
 * member captured at bind time decides which record opens.
 */
package com.evtavia.nameonaniversaryphoto.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.evtavia.nameonaniversaryphoto.age.ui.SelectedMDetailsActivity;

class ItemClickListener implements OnItemClickListener {

    final Member member;
    final MemberViewHolder holder;
    final  MemberAdapter adapter;


    ItemClickListener(MemberAdapter adapter, Member member, MemberViewHolder holder) {
        this.adapter=adapter;
        this.member=member;
        this.holder=holder;
    }


    @Override
    public void onItemClick(View view, int position) {

        Intent selectedMIntent = new Intent(adapter.context, SelectedMDetailsActivity.class);
        selectedMIntent.putExtra("itemId", member.getMemberId());

        // From API 16 the profile image is shared with the new screen under the name "person_pic".
        // The cast requires the adapter's context to be an Activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityOptionsCompat options = ActivityOptionsCompat.
                    makeSceneTransitionAnimation((Activity) this.adapter.context, holder.profileImage, "person_pic");
            this.adapter.context.startActivity(selectedMIntent, options.toBundle());
        } else {
            this.adapter.context.startActivity(selectedMIntent);
        }


    }
}
