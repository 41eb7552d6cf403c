/*
 * Shows a read-only list of game picks with final scores and whether the user's pick was right.
 * Each row bolds the winning team and shows the picked team's abbreviation with its spread.
 * getLineText works out that spread from the picked side's point of view, and the result is
 * colored green, red or gray from IsCorrect.
 */
package dalvilin.fanwars.adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import dalvilin.fanwars.R;
import dalvilin.sportsdata.data.FWGamePick;

public class FWPicksListAdapter extends RecyclerView.Adapter<FWPicksListAdapter.PickResultViewHolder> {

    /**
     * Keeps the constructor's list by reference and nothing here replaces it. getItemCount calls
     * size() on it, so it must not be null.
     */
    private List<FWGamePick> picksList;

    public FWPicksListAdapter(List<FWGamePick> picksList) {
        this.picksList = picksList;
    }

    @NonNull
    @Override
    public PickResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PickResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_fw_pick_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PickResultViewHolder holder, int position) {
        holder.bindItem(picksList.get(position));
    }

    @Override
    public int getItemCount() {
        return picksList.size();
    }

    // View Holder for the row item
    static class PickResultViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAwayTeamName;
        private TextView tvHomeTeamName;
        private TextView tvPickResult;

        private PickResultViewHolder(View itemView) {
            super(itemView);

            tvAwayTeamName = itemView.findViewById(R.id.tvAwayTeamName);
            tvHomeTeamName = itemView.findViewById(R.id.tvHomeTeamName);
            tvPickResult = itemView.findViewById(R.id.tvPickResult);
        }

        private void bindItem(FWGamePick pick) {
            // Each name is followed by its score, such as "Away 21".
            tvAwayTeamName.setText(String.format(Locale.getDefault(), "%s %d", pick.AwayTeamName, pick.AwayScore));
            tvHomeTeamName.setText(String.format(Locale.getDefault(), "%s %d", pick.HomeTeamName, pick.HomeScore));

            // If there is a score, bold the team that won
            if (pick.AwayScore > pick.HomeScore) {
                tvAwayTeamName.setTypeface(Typeface.DEFAULT_BOLD);
                tvHomeTeamName.setTypeface(Typeface.DEFAULT);
            } else if (pick.HomeScore > pick.AwayScore) {
                tvAwayTeamName.setTypeface(Typeface.DEFAULT);
                tvHomeTeamName.setTypeface(Typeface.DEFAULT_BOLD);
            } else { // else it was a tie, remove any bold styling
                tvAwayTeamName.setTypeface(Typeface.DEFAULT);
                tvHomeTeamName.setTypeface(Typeface.DEFAULT);
            }

            // Display the result of the users pick
            String pickLineText;
            // Shows the picked side's abbreviation plus its line, or only the abbreviation when
            // getLineText returns null. A PickTeamID that matches neither team, such as 0 for no
            // pick, shows "-".
            if (pick.PickTeamID == pick.AwayTeamID) {
                pickLineText = getLineText(pick, false);
                if (pickLineText != null) {
                    tvPickResult.setText(String.format("%s %s", pick.AwayTeamAbbrev, pickLineText));
                } else {
                    tvPickResult.setText(pick.AwayTeamAbbrev);
                }
            } else if (pick.PickTeamID == pick.HomeTeamID) {
                pickLineText = getLineText(pick, true);
                if (pickLineText != null) {
                    tvPickResult.setText(String.format("%s %s", pick.HomeTeamAbbrev, pickLineText));
                } else {
                    tvPickResult.setText(pick.HomeTeamAbbrev);
                }
            } else { // no team or user did not update their picks, show a no pick value
                tvPickResult.setText("-");
            }

            // If we have a value from IsCorrect, set the text color based on correct/incorrect
            if (pick.IsCorrect != null) {
                if (pick.IsCorrect) {
                    tvPickResult.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
                } else {
                    tvPickResult.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
                }
            } else { // We did not get a value from IsCorrect, default back to the normal text color
                tvPickResult.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.darkGray));
            }
        }

        /**
         * Returns the point spread text for the picked team, "PK" for no favorite,
         * or null when there is no line.
         */
        private String getLineText(FWGamePick pick, boolean isHomeTeam) {
            if (pick.Favorite != null) {
                if (pick.Favorite.equals("N")) {
                    return "PK";
                } else {
                    float decimalLine = pick.Line;
                    StringBuilder sb = new StringBuilder();
                    // (int) truncates toward zero, so -0.5 would print "0". It is written as a
                    // bare minus so the result is "-½".
                    if (decimalLine == -0.5) {
                        sb.append("-");
                    } else {
                        sb.append(String.format(Locale.getDefault(), "%d", (int)decimalLine));
                    }

                    //noinspection RedundantCast
                    if (Math.abs(decimalLine) - Math.abs((int)decimalLine) == 0.5) {
                        // Reached when the fractional part is exactly .5. For example, Line -3.5
                        // gives "-3" plus "½", which is "-3½".
                        sb.append("½");
                    }

                    String lineText = sb.toString();
                    // Line is stored as the favorite's spread, so the other side gets it with
                    // minus turned to plus. With favorite "H" at -3½, the home pick shows "-3½"
                    // and the away pick shows "+3½".
                    if (pick.Favorite.equals("A")) {
                        if (isHomeTeam) {
                            return lineText.replace("-", "+");
                        } else {
                            return lineText;
                        }
                    } else if (pick.Favorite.equals("H")) {
                        if (!isHomeTeam) {
                            return lineText.replace("-", "+");
                        } else {
                            return lineText;
                        }
                    }
                }
            }

            // Reached when Favorite is null, or when it is not "N", "A" or "H".
            return null;
        }
    }
}
