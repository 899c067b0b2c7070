/*
 * Shows a list of cities in which one toggle button is checked at a time, like a radio group. The
 * adapter keeps the checked button in currentToggleButton. Checking another button reports its
 * city id through the callback, locks that button and unchecks the old one, whose listener then
 * makes it clickable again. Tapping anywhere on a row checks its button the same way.
 */
package com.evrivio.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivio.android.adapter.model.CityItem;
import com.evrivio.android.databinding.SingleItemChoiceDefaultBinding;
import com.evrivio.android.interfaces.ITransferData;

import java.util.List;

/**
 *     Отображение списка данных с одиночным выбором. Под эту задачу используется ToggleButton
 *     Аргумент currentState - текущий выбранный город (соответствует CityItem.getStateCity)
 *     В соответствии с ним по умолчанию отмечается ToggleButton, а при смене выбора
 *     новое значение передаётся через changeState
 */
public class ChoiceCityAdapter extends RecyclerView.Adapter<ChoiceCityAdapter.ChoiceSingleHolder>{
    private List<CityItem> items;
    private ITransferData<Integer> changeCityState;
    private int currentCityState;

    /**
     * The button that is checked now, or null until a row matching the current city has been
     * bound; it is unchecked when another row is chosen.
     */
    private ToggleButton currentToggleButton = null;

    ChoiceCityAdapter(List<CityItem> items, ITransferData<Integer> changeState, int currentState){
        this.items = items;
        this.changeCityState = changeState;
        this.currentCityState = currentState;
    }

    @NonNull
    @Override
    public ChoiceSingleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SingleItemChoiceDefaultBinding binding = SingleItemChoiceDefaultBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ChoiceSingleHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ChoiceSingleHolder holder, int position) {
        holder.binding.itemName.setText(items.get(position).getNameCityId());

        // The matching row is checked before its listener is attached below, so the initial state
        // is not reported back as a change.
        if(currentCityState == items.get(position).getStateCity()){
            holder.binding.toggleButton.setChecked(true);
            // блокируем клик по уже выбранной кнопке
            holder.binding.toggleButton.setClickable(false);
            currentToggleButton = holder.binding.toggleButton;
        }
        holder.binding.toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        changeCityState.transfer(items.get(position).getStateCity());
                        buttonView.setClickable(false);
                        if (currentToggleButton != null) {
                            // Unchecking the old button fires its own listener with isChecked
                            // false, which makes it clickable again.
                            currentToggleButton.setChecked(false);
                        }
                        currentToggleButton = (ToggleButton) buttonView;
                    } else {
                        buttonView.setClickable(true);
                    }
                });
        // клик по всей строке тоже отмечает кнопку
        holder.binding.getRoot().setOnClickListener(v -> {
            // Acts only on an unchecked button, so tapping the selected row does not report the
            // same city again.
            if(!holder.binding.toggleButton.isChecked()){
                holder.binding.toggleButton.setChecked(true);
            }
        });

        if(getItemViewType(position) == SwitchItemAdapter.NO_NEED_UNDERLINE){
            holder.binding.underline.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class ChoiceSingleHolder extends RecyclerView.ViewHolder{
        SingleItemChoiceDefaultBinding binding;
        ChoiceSingleHolder(SingleItemChoiceDefaultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    @Override
    public int getItemViewType(int position) {
        // The last row gets no underline: with 3 cities, positions 0 and 1 return NEED_UNDERLINE
        // and position 2 returns NO_NEED_UNDERLINE.
        if(items.size() == 1 || position == items.size() - 1){
            return SwitchItemAdapter.NO_NEED_UNDERLINE;
        }else {
            return SwitchItemAdapter.NEED_UNDERLINE;
        }
    }
}
