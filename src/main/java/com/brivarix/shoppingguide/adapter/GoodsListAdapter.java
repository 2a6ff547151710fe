/*
 * Binds goods items to rows of the item_goods layout in a RecyclerView. setData copies the given
 * goods into the adapter's own list and redraws every row. Each bind fills the four text views
 * that the ViewHolder looked up once, and formats price, original price and sales through string
 * resources.
 */
package com.brivarix.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivarix.shoppingguide.model.GoodsBean;
import com.dataoke.shoppingguide.app931985.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods of a list or grid: picture placeholder, title, price, the original price and sales.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ViewHolder> {

    private final Context context;
    private final List<GoodsBean> data = new ArrayList<>();

    public GoodsListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clearing and refilling the owned list means later changes to the caller's list do not reach
     * the adapter until setData is called again; a null list throws from addAll.
     */
    public void setData(List<GoodsBean> goods) {
        data.clear();
        data.addAll(goods);
        notifyDataSetChanged();
    }

    public GoodsBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodsBean goods = data.get(position);
        holder.tvTitle.setText(goods.getTitle());
        // The numbers are passed as format arguments, so the string resources decide how price,
        // original price and sales look, such as the currency sign and the decimals.
        holder.tvPrice.setText(context.getString(R.string.goods_price, goods.getPrice()));
        holder.tvOriginal.setText(context.getString(R.string.goods_original_price, goods.getOriginal_price()));
        holder.tvSales.setText(context.getString(R.string.goods_sales, goods.getSales()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvPrice;
        TextView tvOriginal;
        TextView tvSales;

        /**
         * Views are found once per holder, so binding a recycled row does no lookups.
         */
        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_goods_title);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tvOriginal = (TextView) itemView.findViewById(R.id.tv_goods_original_price);
            tvSales = (TextView) itemView.findViewById(R.id.tv_goods_sales);
        }
    }
}
