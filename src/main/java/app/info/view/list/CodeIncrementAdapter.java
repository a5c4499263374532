/*
 * RecyclerView adapter that shows a list of CodeRow entries, each as a syntax-highlighting editor
 * in the given language. A row's visible flag picks VISIBLE or GONE, and its highlighted flag
 * picks between two background colours. The list is kept by reference, so changes to it show after
 * the usual adapter notify calls.
 */
package app.info.view.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.components.common.views.codehighlighter.CodeHighlighterEditText;

import cpp.programming.R;

import java.util.List;

public class CodeIncrementAdapter extends RecyclerView.Adapter {
  /**
   * Taken from the parent in onCreateViewHolder; onBindViewHolder uses it for colours, so it
   * relies on a holder having been created first.
   */
  public Context context;

  public final List<CodeRow> items;
  public final String language;

  public CodeIncrementAdapter(List<CodeRow> list, String language) {
    this.items = list;
    this.language = language;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    CodeRowViewHolder rowViewHolder = (CodeRowViewHolder) holder;
    CodeRow row = items.get(position);
    rowViewHolder.editor.setLanguage(language);
    rowViewHolder.editor.setText(row.code);

    // Both branches set visibility and background, so a recycled holder never keeps the state of
    // the row it showed before.
    if (row.visible) {
      rowViewHolder.editor.setVisibility(View.VISIBLE);
    } else {
      rowViewHolder.editor.setVisibility(View.GONE);
    }
    if (row.highlighted) {
      rowViewHolder.editor.setBackgroundColor(context.getResources().getColor(R.color.colorBlueLightestBg));
    } else {
      rowViewHolder.editor.setBackgroundColor(context.getResources().getColor(R.color.colorWhiteDarkPageBg));
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    context = parent.getContext();
    return new CodeRowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.comp_row_code_increment, parent, false));
  }

  public class CodeRowViewHolder extends RecyclerView.ViewHolder {
    public final CodeHighlighterEditText editor;

    public CodeRowViewHolder(@NonNull View itemView) {
      super(itemView);
      editor = itemView.findViewById(R.id.txt_code_part);
    }
  }
}
