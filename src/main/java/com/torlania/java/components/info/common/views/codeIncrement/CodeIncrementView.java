package com.torlania.java.components.info.common.views.codeIncrement;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.models.course.InfoContentData;

import java.util.List;

import app.info.view.list.CodeIncrementAdapter;
import app.info.view.list.CodeRow;
import app.info.view.list.CodeRowListener;

/**
 * The lines of a code listing, revealed part by part: each part of data's codeParts lists the
 * indexes of the lines it shows, and the lines of the part shown last are highlighted.
 */
public class CodeIncrementView extends RecyclerView implements CodeRowListener {

    public InfoContentData data;
    public List<CodeRow> codeRows;
    public CodeIncrementAdapter adapter;
    public String language;

    public CodeIncrementView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    public void showCodePart(int part) {
        for (CodeRow row : codeRows) {
            row.highlighted = false;
        }
        for (String lineIndex : data.getCodeParts().get(part).split(",")) {
            CodeRow row = codeRows.get(Integer.parseInt(lineIndex.trim()));
            row.visible = true;
            row.highlighted = true;
        }
        adapter.notifyDataSetChanged();
    }
}
