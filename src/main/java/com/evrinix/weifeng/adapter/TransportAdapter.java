/*
 * Binds a list of children to name tiles in a RecyclerView. The tile at the stored position gets
 * the selected background and white text, and every other tile gets the normal style. A tap only
 * reports its adapter position to the OnItemClickListener. The highlight moves only when
 * setPosition is called.
 */
package com.evrinix.weifeng.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.model.ChildListEntity;

import java.util.ArrayList;

/** The children as tiles; the tapped one is highlighted as the chosen child. */
public class TransportAdapter extends RecyclerView.Adapter<TransportAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private ArrayList<ChildListEntity.DataBean.ListBean> datas;
    /**
     * Index of the highlighted tile. The start value -1 matches no row, so nothing is highlighted
     * until setPosition is called.
     */
    private int position = -1;
    private OnItemClickListener onItemClickListener;

    public TransportAdapter(ArrayList<ChildListEntity.DataBean.ListBean> datas) {
        this.datas = datas;
    }

    public void setDatas(ArrayList<ChildListEntity.DataBean.ListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setPosition(int position) {
        this.position = position;
        // Rebinds every row, because both the old and the new highlighted tile must be redrawn.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transport, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        boolean selected = position == this.position;
        holder.name.setText(datas.get(position).student_name);
        holder.name.setBackgroundResource(selected ? R.drawable.transport_sel : R.drawable.transport_nor);
        holder.name.setTextColor(holder.name.getResources().getColor(selected ? R.color.white : R.color.text_33));
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reads the holder's position at click time rather than the position it was
                    // bound with, so the reported index follows rows that have moved since
                    // binding.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
