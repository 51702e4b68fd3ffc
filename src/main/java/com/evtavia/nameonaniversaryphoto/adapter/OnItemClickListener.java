/*
 * Callback that receives a clicked row's view and its adapter position.
 */
package com.evtavia.nameonaniversaryphoto.adapter;

import android.view.View;

interface OnItemClickListener {

    void onItemClick(View view, int position);
}
