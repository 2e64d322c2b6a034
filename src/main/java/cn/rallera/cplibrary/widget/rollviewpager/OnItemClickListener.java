/*
 * Single-method callback that receives the position of the clicked item.
 */
package cn.rallera.cplibrary.widget.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}
