package com.velvadex.velvadex.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * Base of the home page RecyclerView adapters. Each subclass creates and binds its own plain
 * RecyclerView.ViewHolder rows and keeps its own items and click listener.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
