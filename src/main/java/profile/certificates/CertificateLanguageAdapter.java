/*
 * Lists the languages whose certificates can be fetched, giving each row preview and download
 * buttons and a row tap that starts loading. Each handler casts the listener to ProfileActivity,
 * so any other listener type throws. selectedPosition marks the row being loaded. While it is -1,
 * a row tap selects that row and redraws the list so only that row's progress bar shows. Any later
 * tap shows a "loading" toast instead, and nothing here sets it back to -1.
 */
package profile.certificates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.settings.profile.ProfileActivity;

import cpp.programming.R;

import app.util.SnackbarUtils;
import app.databinding.RowCertificatesBinding;

import java.util.List;

public class CertificateLanguageAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<ModelLanguage> languages;
    public final OnLanguageClickListener listener;

    /**
     * -1 means nothing is loading. Any other value is the adapter position whose progress bar is
     * shown.
     */
    public int selectedPosition = -1;

    public CertificateLanguageAdapter(Context context, List<ModelLanguage> languages, OnLanguageClickListener listener) {
        this.context = context;
        this.languages = languages;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CertificateViewHolder holder = (CertificateViewHolder) viewHolder;
        ModelLanguage language = languages.get(position);

        holder.binding.textLanguageName.setText(language.getName());

        // Read at bind time, and reused both for the spinner check and as the index passed to
        // onRowClick.
        int adapterPosition = holder.getAdapterPosition();
        // For example, with selectedPosition 2, only the row bound at position 2 shows its
        // spinner. Every other row hides its spinner, so a recycled view does not keep a spinner
        // from an earlier row.
        if (adapterPosition == selectedPosition) {
            holder.binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            holder.binding.progressBar.setVisibility(View.GONE);
        }

        holder.binding.layoutCertificate.setOnClickListener(view -> holder.onRowClick(adapterPosition, view));

        holder.binding.btnPreview.setOnClickListener(view -> holder.onPreviewClick(view));
        holder.binding.btnDownload.setOnClickListener(view -> holder.onDownloadClick(view));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        RowCertificatesBinding certificateRowBinding = DataBindingUtil.inflate(layoutInflater, R.layout.row_certificates, viewGroup, false);
        return new CertificateViewHolder(certificateRowBinding);
    }

    public class CertificateViewHolder extends RecyclerView.ViewHolder {

        public final RowCertificatesBinding binding;

        public CertificateViewHolder(@NonNull RowCertificatesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onRowClick(int index, View view) {
            if (listener != null) {
                // Only the first tap is accepted. The activity gets the language before
                // selectedPosition is set and the list is redrawn.
                if (selectedPosition == -1) {
                    ModelLanguage language = languages.get(getAdapterPosition());
                    ((ProfileActivity) listener).onLanguageSelected(language);
                    selectedPosition = index;
                    // Redrawing every row lets onBindViewHolder show the spinner on the newly
                    // selected row.
                    notifyDataSetChanged();
                    notifyDataSetChanged();
                } else {
                    SnackbarUtils.showToast(context, context.getString(R.string.certificate_is_loading));
                }
            }
        }

        public void onPreviewClick(View view) {
            if (listener != null) {
                // The position is read when the button is clicked, so the language matches the
                // row's current place in the list.
                ModelLanguage language = languages.get(getAdapterPosition());
                ((ProfileActivity) listener).onPreviewCertificate(language);
            }
        }

        public void onDownloadClick(View view) {
            if (listener != null) {
                ModelLanguage language = languages.get(getAdapterPosition());
                ((ProfileActivity) listener).onDownloadCertificate(language);
            }
        }
    }

    public interface OnLanguageClickListener {
    }
}
