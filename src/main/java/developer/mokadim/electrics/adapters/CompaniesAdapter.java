/*
 * Shows a list of Company objects in a RecyclerView, one row per company with its name and
 * address. RecyclerView asks getItemCount for the size, onCreateViewHolder for new rows and
 * onBindViewHolder to fill a row for a position. Each ViewHolder also installs a click listener
 * that opens CompanyDetailsActivity with the tapped Company as an extra. The adapter keeps the
 * list reference it is given, so its size and contents are read again at each call.
 */
package developer.mokadim.electrics.adapters;

import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import developer.mokadim.electrics.R;
import developer.mokadim.electrics.models.Company;
import developer.mokadim.electrics.views.CompanyDetailsActivity;

import java.util.List;

public class CompaniesAdapter extends RecyclerView.Adapter<CompaniesAdapter.ViewHolder> {

    private List<Company> companyList;

    public CompaniesAdapter(List<Company> companyList) {
        this.companyList = companyList;
    }

    @Override
    public int getItemCount() {
        return companyList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing the parent with attachToRoot false lets the row take layout params from the
        // RecyclerView while leaving the attaching to RecyclerView itself.
        View itemView = inflater.inflate(R.layout.rv_copmany_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvCompanyName.setText(companyList.get(position).getName());
        holder.tvAddress.setText(companyList.get(position).getAddress());
    }

    /**
     * Not static, so the click listener can reach the adapter's companyList.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView tvCompanyName;
        private AppCompatTextView tvAddress;
        private AppCompatTextView tvMore;

        ViewHolder(final View itemView) {
            super(itemView);
            tvCompanyName = itemView.findViewById(R.id.tv_company_name);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvMore = itemView.findViewById(R.id.tv_more);

            // The listener is set once per holder, not once per bind, and finds its row through
            // the holder's current position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent companyDetails = new Intent(itemView.getContext(),CompanyDetailsActivity.class);
                    // CompanyDetailsActivity reads the company back under the same "Company" key.
                    // getAdapterPosition() is read at click time, so the tapped row is used even
                    // after items shift.
                    companyDetails.putExtra("Company", companyList.get(getAdapterPosition()));
                    itemView.getContext().startActivity(companyDetails);
                }
            });
        }
    }
}
