// Stand-in for MultiSelectDialog (com.github.abdeveloper:MultiSelectDialog), which no registry here
// serves.
package com.abdeveloper.library;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

/**
 * A dialog of check boxes, one per MultiSelectModel, the pre-selected ids ticked. The positive
 * button hands the ticked ids and names (in list order) to onSelected, unless fewer than the minimum
 * are ticked; the negative button calls onCancel.
 */
public class MultiSelectDialog extends DialogFragment {
    private String title;
    private int titleSize;
    private String positiveText;
    private String negativeText;
    private int minSelection;
    private ArrayList<Integer> preSelectedIds = new ArrayList<>();
    private ArrayList<MultiSelectModel> items = new ArrayList<>();
    private SubmitCallbackListener callback;

    public MultiSelectDialog title(String title) {
        this.title = title;
        return this;
    }

    /** In sp. */
    public MultiSelectDialog titleSize(int size) {
        titleSize = size;
        return this;
    }

    public MultiSelectDialog positiveText(String text) {
        positiveText = text;
        return this;
    }

    public MultiSelectDialog negativeText(String text) {
        negativeText = text;
        return this;
    }

    public MultiSelectDialog setMinSelectionLimit(int limit) {
        minSelection = limit;
        return this;
    }

    public MultiSelectDialog preSelectIDsList(ArrayList<Integer> ids) {
        preSelectedIds = ids;
        return this;
    }

    public MultiSelectDialog multiSelectList(ArrayList<MultiSelectModel> list) {
        items = list;
        return this;
    }

    public MultiSelectDialog onSubmit(SubmitCallbackListener callback) {
        this.callback = callback;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String[] names = new String[items.size()];
        final boolean[] checked = new boolean[items.size()];
        for (int i = 0; i < items.size(); i++) {
            names[i] = items.get(i).getName();
            checked[i] = preSelectedIds.contains(items.get(i).getId());
        }
        TextView heading = new TextView(requireContext());
        heading.setText(title);
        heading.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize > 0 ? titleSize : 20);
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        heading.setPadding(pad, pad, pad, pad / 2);
        // This stub builds a plain AlertDialog check list with no search box, unlike the library's
        // dialog, which lets the user filter the list by typing.
        final AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setCustomTitle(heading)
                .setMultiChoiceItems(names, checked, (d, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(positiveText, null)
                .setNegativeButton(negativeText, (d, which) -> {
                    if (callback != null) {
                        callback.onCancel();
                    }
                })
                .create();
        // Set here so the dialog stays open when too few are ticked.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> submit(checked)));
        return dialog;
    }

    private void submit(boolean[] checked) {
        ArrayList<Integer> ids = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                ids.add(items.get(i).getId());
                names.add(items.get(i).getName());
            }
        }
        if (ids.size() < minSelection) {
            Toast.makeText(requireContext(), "Select at least " + minSelection, Toast.LENGTH_SHORT).show();
            return;
        }
        if (callback != null) {
            callback.onSelected(ids, names, TextUtils.join(", ", names));
        }
        dismiss();
    }

    public interface SubmitCallbackListener {
        void onSelected(ArrayList<Integer> selectedIds, ArrayList<String> selectedNames, String dataString);

        void onCancel();
    }
}
