/*
 * Plain holder with one public TextView field for tip text.
 */
package cn.rallera.cplibrary.widget.statelayout.holder;

import android.widget.TextView;

public class BaseHolder{

    public TextView tvTip;
}
