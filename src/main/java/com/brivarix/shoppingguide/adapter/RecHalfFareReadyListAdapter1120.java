/*
 * Lists the every-day rush goods that are waiting to start. Each row shows the title, the price
 * after a ¥ sign, and a countdown built from the goods' countTime. The list is held by reference
 * and may be null, which shows no rows; setData swaps it and redraws all rows.
 */
package com.brivarix.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app931985.R;
import com.brivarix.shoppingguide.model.HalfFareDataBean;

import java.util.List;
import java.util.Locale;

/**
 * The every-day rush ready list: one row per goods with its title, price and the time left
 * before the rush starts.
 */
public class RecHalfFareReadyListAdapter1120 extends RecyclerView.Adapter<RecHalfFareReadyListAdapter1120.ViewHolder> {

    private final Context context;
    private List<HalfFareDataBean> data;

    public RecHalfFareReadyListAdapter1120(Context context, List<HalfFareDataBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<HalfFareDataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_half_fare_ready, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HalfFareDataBean goods = data.get(position);
        holder.tvTitle.setText(goods.getTitle());
        holder.tvPrice.setText("¥" + goods.getPrice());
        // The row shows countTime as it was when the row was bound, and changes only when the row
        // is bound again.
        holder.tvCountdown.setText(formatCountTime(goods.getCountTime()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return data == null ? 0 : data.size();
    }

    // Seconds left as HH:mm:ss; none left means the rush has started.
    private static String formatCountTime(long seconds) {
        // Zero or negative seconds show the started text instead of a time.
        if (seconds <= 0) {
            return "已开抢";
        }
        // Hours do not wrap at 24: 3725 gives 01:02:05 and 90061 gives 25:01:01. Locale.US keeps
        // the digits Western whatever the device locale.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvPrice;
        TextView tvCountdown;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_half_fare_title);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_half_fare_price);
            tvCountdown = (TextView) itemView.findViewById(R.id.tv_half_fare_countdown);
        }
    }
}
