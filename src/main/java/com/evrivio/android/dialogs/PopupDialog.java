package com.evrivio.android.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.evrivio.android.databinding.PopupDialogBinding;
import com.evrivio.android.utils.Utils;

/**
 * Базовый класс для всех остальных диалоговых окон. <br>
 * Для задания дополнительного контента добавьте в нужное место диалога View методом addView(view:View)
 *
 */
public class PopupDialog extends AlertDialog{
    /**
     * Root layout; subclasses put their content into its mainLinearLayout.
     */
    PopupDialogBinding popupBinding;
    /**
     * Package-private, so only dialogs in this package can build one.
     */
    PopupDialog(Context context) {
        super(context);
        popupBinding= PopupDialogBinding.inflate(LayoutInflater.from(context));

        setView(popupBinding.getRoot());

        // A transparent background inset 40dp on every side keeps the dialog away from the screen
        // edges.
        InsetDrawable inset = new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), (int) Utils.dpToPx(context, 40));

        if(getWindow()!=null){
            getWindow().setBackgroundDrawable(inset);
        }
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so input fields stay visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Добавляет переданную на вход вью к основному контенту диалога.<br>
     * Если контейнера вдруг не оказалось, тогда ничего и не произойдет
     */
    public boolean addView(View view){
        // The return value is ignored by every subclass here.
        if(popupBinding.mainLinearLayout!=null){
            popupBinding.mainLinearLayout.addView(view);
            return true;
        }

        return false;
    }

    /**
     * Данный метод здесь переопределяется здесь только лишь по той причине,
     * что если в качестве параметра он получает null, тогда view которое показывает
     * заголовок окна скрывается
     */
    @Override
    public void setTitle(CharSequence title) {
        // Once hidden, a later non-null title sets the text but leaves the view GONE.
        if(title==null){
            popupBinding.title.setVisibility(View.GONE);
        }else popupBinding.title.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        // Unlike the CharSequence version, this never hides the title.
        popupBinding.title.setText(titleId);
    }


}
