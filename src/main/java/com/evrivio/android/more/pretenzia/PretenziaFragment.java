/*
 * Shows a fixed, hard-coded list of cinemas with the organization, postal address and email for
 * each in a vertical RecyclerView. onCreateView inflates the screen binding, and onViewCreated
 * then wires the back icon, the layout manager, the adapter and 32dp spacing between rows, so the
 * binding must exist before onViewCreated runs. The adapter is given a callback that opens
 * whatever string it receives with an ACTION_VIEW intent.
 */
package com.evrivio.android.more.pretenzia;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivio.android.EvrivioFragment;
import com.evrivio.android.databinding.ScreenPretenziaBinding;
import com.evrivio.android.helper.VerticalSpaceItemDecoration;
import com.evrivio.android.more.model.DTOPretenziaItem;
import com.evrivio.android.utils.Utils;

public class PretenziaFragment extends EvrivioFragment {

    /**
     * Set in onCreateView and used in onViewCreated; it stays null until the view is inflated.
     */
    ScreenPretenziaBinding screenBinding;
    /**
     * Each entry holds display name, subtitle, organization, an array of address lines and an
     * email. Several entries share the same organization and email, and the last one has two
     * address lines, which the adapter shows on separate lines.
     */
    private final DTOPretenziaItem[] pretenziaItems = new DTOPretenziaItem[]{
            new DTOPretenziaItem("Кинотеатр «Первый»", "(г. Примерск, ТРЦ «Альфа»)",
                    "ООО «Компания-1»", new String[]{"000001 г. Примерск, ул. Примерная, д.1, пом. 1"},
                    "office1@cinema.example"),
            new DTOPretenziaItem("Кинотеатр «Второй»", "(г. Примерск, ТЦ «Бета»)",
                    "ООО «Компания-2»", new String[]{"000001, г. Примерск, ул. Примерная, д.1 пом. 2"},
                    "office2@cinema.example"),
            new DTOPretenziaItem("Кинотеатр «Третий»", "(г. Примерск, ЦВиР «Гамма»)",
                    "ООО «Компания-3»", new String[]{"000002, г. Примерск, ул. Образцовая 2"},
                    "office3@cinema.example"),
            new DTOPretenziaItem("Кинотеатр «Четвёртый»", "(г. Примерск, ТРЦ «Дельта»)",
                    "ООО «Компания-3»", new String[]{"000002, г. Примерск, ул. Образцовая 2"},
                    "office3@cinema.example"),
            new DTOPretenziaItem("Кинотеатр «Пятый»", "",
                    "ООО  «КОМПАНИЯ-4»",
                    new String[]{"000003, г. Примерск, пл. Центральная, 3"}, "office4@cinema.example"),
            new DTOPretenziaItem("Кинотеатр «Шестой»", "(г. Образцово, ТРК «Эпсилон»)",
                    "ООО «Компания-5»", new String[]{"000004 г. Образцово, ул. Пробная, д.4, офис 4"},
                    "office5@cinema.example"),
            new DTOPretenziaItem("Кинотеатр «Седьмой»", "(г. Тестово, ТРК «Дзета»)",
                    "ООО «Компания-2»", new String[]{"000001, г. Примерск, ул. Примерная, д.1 пом. 2",
                    "000005, г. Тестово, ул. Тестовая, д.5"}, "office2@cinema.example")
    };


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        screenBinding = ScreenPretenziaBinding.inflate(inflater, container, false);
        return screenBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The top bar's left icon hands the back press to the hosting activity.
        screenBinding.topBar.leftIcon.setOnClickListener(view1 -> getEvrivioActivity().onBackPressed());

        screenBinding.organizationList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        // The lambda parses the received string as a Uri and starts an ACTION_VIEW activity, so
        // the resulting app depends on the scheme of that string.
        screenBinding.organizationList.setAdapter(new PretenziaAdapter(pretenziaItems, getContext(),
                s -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)))));
        // The 32dp gap is converted to pixels and then cast to int, so any fractional pixel is
        // dropped.
        screenBinding.organizationList.addItemDecoration(new VerticalSpaceItemDecoration((int) Utils.dpToPx(getContext(),32)));
    }
}
