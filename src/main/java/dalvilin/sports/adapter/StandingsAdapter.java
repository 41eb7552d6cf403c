/*
 * Turns a list of conference standings into a flat list of header, team, footer and optional
 * banner-ad rows for a RecyclerView-style adapter, then binds each row to a sport-specific layout.
 * setLeague stores the league and active conference, and updateWith must come after it because it
 * reads the league to choose a view type for every row. onCreateViewHolder maps each view type to
 * a layout, and onBindViewHolder fills that layout. Team rows also depend on how many teams each
 * group has, which updateWith records in numberOfTeams. Team rows are filled in
 * StandingsViewHolder, and the soccer footer legend is built in SoccerFooterViewHolder.
 */
package dalvilin.sports.adapter;

import android.graphics.Typeface;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.databinding.ListItemGoogleBannerAdBinding;
import dalvilin.sportsdata.data.Conference;
import dalvilin.sportsdata.data.ConferencesStandingsItem;
import dalvilin.sportsdata.data.StandingsItem;
import dalvilin.sportsdata.model.League;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

/**
 * Rows are stored in the inherited items list as Item objects. Each Item pairs a view type with
 * its content: a conference name String for headers, a StandingsItem for teams, and null for
 * footers and the ad.
 */
public class StandingsAdapter extends BaseHeaderFooterAdapter {

	/**
	 * Every view type constant has a distinct value, so onCreateViewHolder and onBindViewHolder
	 * can switch on them. Header, content and footer types are grouped by number ranges, and the
	 * order of the values carries no meaning.
	 */
	private static final int VIEW_TYPE_HEADER = 1;
	private static final int VIEW_TYPE_HEADER_SOCCER = 3;
	private static final int VIEW_TYPE_HEADER_FOOTBALL = 2;
	private static final int VIEW_TYPE_HEADER_NCAA = 4;
	private static final int VIEW_TYPE_HEADER_NHL = 5;
	private static final int VIEW_TYPE_HEADER_XFL = 6;

	private static final int VIEW_TYPE_CONTENT = 7;
	private static final int VIEW_TYPE_CONTENT_SOCCER = 9;
	private static final int VIEW_TYPE_CONTENT_FOOTBALL = 8;
	private static final int VIEW_TYPE_CONTENT_NCAA = 16;
	private static final int VIEW_TYPE_CONTENT_NHL = 17;
	private static final int VIEW_TYPE_CONTENT_XFL = 18;

	private static final int VIEW_TYPE_FOOTER = 20;
	private static final int VIEW_TYPE_FOOTER_SOCCER = 21;

	private static final int VIEW_TYPE_NATIVE_AD = 22;

	/**
	 * Maps a group ID to its team count. updateWith rebuilds it on every call, and bindItem uses
	 * it to count relegation places from the bottom of the table.
	 */
	private final SparseIntArray numberOfTeams = new SparseIntArray();
	/**
	 * Both are read without a null check while rows are built and bound, so setLeague has to run
	 * before updateWith.
	 */
	private League league;
	private Conference activeConference;
	
	/**
	 * Team rows call this listener on click. It has to be set before the user taps a row.
	 */
	private BaseItemClickListener<StandingsItem> itemClickListener;

	public StandingsAdapter() {
		super();
		this.items = new ArrayList<>();
	}

	/**
	 * Returns a plain ViewHolder for header types and for any unmatched type, because their
	 * binding works on itemView directly. Team rows and the soccer footer get their own holders,
	 * which onBindViewHolder later casts to.
	 */
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == VIEW_TYPE_NATIVE_AD) {
			return new BannerAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_google_banner_ad, parent, false));
		} else if (viewType == VIEW_TYPE_HEADER) {
			return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_standings, parent, false));
		} else if (viewType == VIEW_TYPE_HEADER_SOCCER) {
			return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_standings_soccer, parent, false));
		} else if (viewType == VIEW_TYPE_HEADER_FOOTBALL) {
			return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_standings_football, parent, false));
		} else if (viewType == VIEW_TYPE_HEADER_NCAA) {
			return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_standings_ncaa, parent, false));
		} else if (viewType == VIEW_TYPE_HEADER_XFL) {
			return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_standings_xfl, parent, false));
		} else if (viewType == VIEW_TYPE_HEADER_NHL) {
			return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_standings_nhl, parent, false));
		} else if (viewType == VIEW_TYPE_CONTENT) {
			return new StandingsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_standings, parent, false));
		} else if (viewType == VIEW_TYPE_CONTENT_SOCCER) {
			return new StandingsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_standings_soccer, parent, false));
		} else if (viewType == VIEW_TYPE_CONTENT_FOOTBALL) {
			return new StandingsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_standings_football, parent, false));
		} else if (viewType == VIEW_TYPE_CONTENT_NCAA) {
			return new StandingsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_standings_ncaa, parent, false));
		} else if (viewType == VIEW_TYPE_CONTENT_XFL) {
			return new StandingsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_standings_xfl, parent, false));
		} else if (viewType == VIEW_TYPE_CONTENT_NHL) {
			return new StandingsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_standings_nhl, parent, false));
		} else if (viewType == VIEW_TYPE_FOOTER_SOCCER) {
			return new SoccerFooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_footer_standings_soccer, parent, false));
		} else {
			return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_footer_standings, parent, false));
		}
	}

	/**
	 * Dispatches on the row's view type. Every visibility and text set here is set in both
	 * branches, because a recycled holder keeps whatever an earlier row left on it.
	 */
	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		int type = getItemViewType(position);
		if (type == VIEW_TYPE_HEADER) {

			// In league 79 the streak and last-10 header columns are hidden with INVISIBLE, which
			// still reserves their width, unlike the GONE used in the footer.
			if (league.LeagueID == 79) {
				holder.itemView.findViewById(R.id.tvStreak).setVisibility(View.INVISIBLE);
				holder.itemView.findViewById(R.id.tvLast10).setVisibility(View.INVISIBLE);
			} else {
				holder.itemView.findViewById(R.id.tvStreak).setVisibility(View.VISIBLE);
				holder.itemView.findViewById(R.id.tvLast10).setVisibility(View.VISIBLE);
			}

			TextView tvTitle = (TextView) holder.itemView.findViewById(R.id.tvConfDiv);
			// A header's content is the conference name String added by updateWith.
			tvTitle.setText((String)getItem(position).getContent());

		} else if (type == VIEW_TYPE_HEADER_SOCCER || type == VIEW_TYPE_HEADER_FOOTBALL || type == VIEW_TYPE_HEADER_NCAA || type == VIEW_TYPE_HEADER_XFL || type == VIEW_TYPE_HEADER_NHL) {

			TextView tvTitle = (TextView) holder.itemView.findViewById(R.id.tvConfDiv);
			tvTitle.setText((String)getItem(position).getContent());

		} else if (type == VIEW_TYPE_FOOTER_SOCCER) {
			
			// The cast holds because onCreateViewHolder builds a SoccerFooterViewHolder for this
			// type.
			SoccerFooterViewHolder footerHolder = (SoccerFooterViewHolder)holder;
			footerHolder.bindItem(league);
		
		} else if (type == VIEW_TYPE_CONTENT || type == VIEW_TYPE_CONTENT_SOCCER || type == VIEW_TYPE_CONTENT_FOOTBALL || type == VIEW_TYPE_CONTENT_NCAA || type == VIEW_TYPE_CONTENT_XFL || type == VIEW_TYPE_CONTENT_NHL) {
			StandingsViewHolder standingHolder = (StandingsViewHolder)holder;
			
			final StandingsItem item = (StandingsItem)getItem(position).getContent();
			// SparseIntArray.get returns 0 when no entry exists for the key.
			final int numberOfTeamsInDivision = numberOfTeams.get(item.getDivisionID());
			boolean highlightTeam = false;
			// Teams without a positive display place are never highlighted.
			if (item.getDisplayPlace() > 0) {
				switch (league.LeagueID) {
					case 6:
					case 80:
						// && binds tighter than ||. For example, with conference ID 2, places 1 to
						// 3 are bold. With conference ID -3, only places 1 and 2 are bold. Any
						// other conference ID highlights nothing.
						if (activeConference.ConferenceID > 0 && item.getDisplayPlace() <= 3 || activeConference.ConferenceID == -3 && item.getDisplayPlace() <= 2) {
							highlightTeam = true;
						}
						break;
					case 4:
					case 79:
						// In leagues 4 and 79, only the view with conference ID -1 bolds its top
						// 10 places.
						if (activeConference.ConferenceID == -1 && item.getDisplayPlace() <= 10) {
							highlightTeam = true;
						}
						break;
				}
			}
			
			// The click listener is replaced on each bind, so a recycled view always reports the
			// item it currently shows.
			standingHolder.bindItem(item, numberOfTeamsInDivision, league, highlightTeam);

			holder.itemView.setOnClickListener(v -> itemClickListener.onItemClicked(item));

		} else if (type == VIEW_TYPE_FOOTER) {
			
			// The playoff legend rows Z and E show only for leagues 2, 4, 6 and 79. Row Y shows
			// for every league except 9.
			switch (league.LeagueID) {
				case 2:
				case 4:
				case 6:
				case 79:
					holder.itemView.findViewById(R.id.layoutPlayoffsZ).setVisibility(View.VISIBLE);
					holder.itemView.findViewById(R.id.layoutPlayoffsE).setVisibility(View.VISIBLE);
					break;
				default:
					holder.itemView.findViewById(R.id.layoutPlayoffsZ).setVisibility(View.GONE);
					holder.itemView.findViewById(R.id.layoutPlayoffsE).setVisibility(View.GONE);
					break;
			}

			if (league.LeagueID == 9) {
				holder.itemView.findViewById(R.id.layoutPlayoffsY).setVisibility(View.GONE);
			} else {
				holder.itemView.findViewById(R.id.layoutPlayoffsY).setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Only stores references and triggers no refresh. Call updateWith afterwards so the rows
	 * reflect the new league.
	 */
	public void setLeague(League league, Conference activeConference) {
		this.league = league;
		this.activeConference = activeConference;
	}

	public void setItemClickListener(BaseItemClickListener<StandingsItem> itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	/**
	 * Rebuilds the whole row list in this order: an optional ad row at the top, then for each
	 * conference a header followed by its team rows, then at most one footer.
	 */
	public void updateWith(List<ConferencesStandingsItem> items, boolean showAds) {
		this.items.clear();
		this.numberOfTeams.clear();
		// The ad row carries no content and maps to BannerAdViewHolder.
		if (showAds) {
			this.items.add(new Item(VIEW_TYPE_NATIVE_AD, null));
		}
		for (ConferencesStandingsItem item : items) {
			// Leagues 77 and 97 get no group headers, so their teams run together in one list.
			if (league.LeagueID != 77 && league.LeagueID != 97) {
				// The first matching test wins, so a league that is both soccer and football gets
				// the soccer layouts. The team-row chain below repeats this same order, which
				// keeps a header and its rows in the same layout family.
				if (league.isSoccerLeague()) {
					this.items.add(new Item(VIEW_TYPE_HEADER_SOCCER, item.getConferenceName()));
				} else if (league.isNCAALeague()) {
					this.items.add(new Item(VIEW_TYPE_HEADER_NCAA, item.getConferenceName()));
				} else if (league.LeagueID == 78) {
					this.items.add(new Item(VIEW_TYPE_HEADER_XFL, item.getConferenceName()));
				} else if (league.isFootballLeague()) {
					this.items.add(new Item(VIEW_TYPE_HEADER_FOOTBALL, item.getConferenceName()));
				} else if (league.LeagueID == 6) {
					this.items.add(new Item(VIEW_TYPE_HEADER_NHL, item.getConferenceName()));
				} else {
					this.items.add(new Item(VIEW_TYPE_HEADER, item.getConferenceName()));
				}
			}

			for (StandingsItem standingsItem : item.getTeams()) {
				if (league.isSoccerLeague()) {
					this.items.add(new Item(VIEW_TYPE_CONTENT_SOCCER, standingsItem));
				} else if (league.isNCAALeague()) {
					this.items.add(new Item(VIEW_TYPE_CONTENT_NCAA, standingsItem));
				} else if (league.LeagueID == 78) {
					this.items.add(new Item(VIEW_TYPE_CONTENT_XFL, standingsItem));
				} else if (league.isFootballLeague()) {
					this.items.add(new Item(VIEW_TYPE_CONTENT_FOOTBALL, standingsItem));
				} else if (league.LeagueID == 6) {
					this.items.add(new Item(VIEW_TYPE_CONTENT_NHL, standingsItem));
				} else {
					this.items.add(new Item(VIEW_TYPE_CONTENT, standingsItem));
				}
			}
			
			// The count is stored under the conference ID. A repeated conference ID overwrites the
			// earlier count.
			numberOfTeams.put(item.getConferenceID(), item.getTeams().size());
		}

		// Soccer gets its own legend footer. NCAA leagues and leagues 12 and 78 get no footer at
		// all.
		if (league.isSoccerLeague()) {
			this.items.add(new Item(VIEW_TYPE_FOOTER_SOCCER, null));
		} else if (!league.isNCAALeague() && league.LeagueID != 12 && league.LeagueID != 78) {
			this.items.add(new Item(VIEW_TYPE_FOOTER, null));
		}

		notifyDataSetChanged();
	}

	/**
	 * Starts loading a banner ad with a default AdRequest when the holder is created, not on each
	 * bind, so a recycled holder keeps the ad it has already loaded.
	 */
	private static class BannerAdViewHolder extends BaseHeaderFooterAdapter.ViewHolder {

		private BannerAdViewHolder(View itemView) {
			super(itemView);
			ListItemGoogleBannerAdBinding binding = ListItemGoogleBannerAdBinding.bind(itemView);
			AdRequest adRequest = new AdRequest.Builder().build();
			binding.adView.loadAd(adRequest);
		}
	}

	/**
	 * Team row views are looked up once here. A layout that lacks a given ID leaves that field
	 * null, so bindItem checks every optional column before writing to it.
	 */
	private static class StandingsViewHolder extends BaseHeaderFooterAdapter.ViewHolder {

		private final TextView tvPlace;
		private final TextView tvTeamName;
		private final TextView tvGames;
		private final TextView tvWins;
		private final TextView tvTies;
		private final TextView tvLosses;
		private final TextView tvStreak;
		private final TextView tvPoints;
		private final TextView tvPointsFor;
		private final TextView tvPointsAgainst;
		private final TextView tvConfWins;
		private final TextView tvConfLosses;
		private final TextView tvROW;
		private final TextView tvPct;
		private final TextView tvGamesBack;
		private final TextView tvLast10;

		private StandingsViewHolder(View itemView) {
			super(itemView);

			tvPlace = itemView.findViewById(R.id.tvPlace);
			tvTeamName = itemView.findViewById(R.id.tvTeamName);
			tvGames = itemView.findViewById(R.id.tvGames);
			tvWins = itemView.findViewById(R.id.tvWins);
			tvTies = itemView.findViewById(R.id.tvTies);
			tvLosses = itemView.findViewById(R.id.tvLosses);
			tvStreak = itemView.findViewById(R.id.tvStreak);
			tvPoints = itemView.findViewById(R.id.tvPoints);
			tvPointsFor = itemView.findViewById(R.id.tvPointsFor);
			tvPointsAgainst = itemView.findViewById(R.id.tvPointsAgainst);
			tvConfWins = itemView.findViewById(R.id.tvConfWins);
			tvConfLosses = itemView.findViewById(R.id.tvConfLosses);
			tvROW = itemView.findViewById(R.id.tvROW);
			tvPct = itemView.findViewById(R.id.tvPct);
			tvGamesBack = itemView.findViewById(R.id.tvGamesBack);
			tvLast10 = itemView.findViewById(R.id.tvLast10);
		}

		/**
		 * Writes the place with its soccer qualification color, the team name with its playoff
		 * prefix and weight, and whichever stat columns the inflated layout contains.
		 */
		private void bindItem(StandingsItem item, int numberOfTeamsInDivision, League league, boolean highlightTeam) {
			int place = item.getDisplayPlace();
			// A display place of zero or less is shown as "-".
			if (place > 0) {
				tvPlace.setText(String.valueOf(place));
			} else {
				tvPlace.setText("-");
			}

			// Stays null when no color band applies, and then the background is cleared below.
			Integer placeColor = null;
			if (league.isSoccerLeague() && item.getDisplayPlace() > 0) {
				// These six leagues use knockout-stage bands. For example, with KnockoutStageCount
				// 2, KnockoutStagePossibleCount 1 and EuropaLeagueCount 3, places 1 and 2 get the
				// champions color, place 3 the qualifying color, and places 4 and 5 the europa
				// color, because the europa bound is 2 + 3, not 2 + 1 + 3.
				switch (league.LeagueID) {
					case 7:
					case 11:
					case 17:
					case 18:
					case 29:
					case 76:
						if (place <= league.KnockoutStageCount) {
							placeColor = R.color.champions_league_color;
						} else if (place <= league.KnockoutStageCount + league.KnockoutStagePossibleCount) {
							placeColor = R.color.champions_qualifying_color;
						} else if (place <= league.KnockoutStageCount + league.EuropaLeagueCount) {
							placeColor = R.color.europa_league_color;
						}
						break;
					default:
						// The first four bands stack on top of each other. For example, with
						// counts 4, 0, 2 and 1, places 1 to 4 are champions, 5 and 6 europa, and 7
						// europa qualifying.
						if (place <= league.ChampionsLeagueCount) {
							placeColor = R.color.champions_league_color;
						} else if (place <= league.ChampionsLeagueCount + league.ChampionsQualifyingCount) {
							placeColor = R.color.champions_qualifying_color;
						} else if (place <= league.ChampionsLeagueCount + league.ChampionsQualifyingCount + league.EuropaLeagueCount) {
							placeColor = R.color.europa_league_color;
						} else if (place <= league.ChampionsLeagueCount + league.ChampionsQualifyingCount + league.EuropaLeagueCount + league.EuropaQualifyingCount) {
							placeColor = R.color.europa_qualifying_color;
						} else if (place <= league.PromotionCount) {
							placeColor = R.color.champions_league_color;
						} else if (place <= league.PromotionCount + league.PromotionQualifyingCount) {
							placeColor = R.color.champions_qualifying_color;
						} else if (place > numberOfTeamsInDivision - league.RelegationCount) {
							placeColor = R.color.relegation_color;
						} else if (place > numberOfTeamsInDivision - league.RelegationCount - league.RelegationPlayoffCount) {
							placeColor = R.color.relegation_playoff_color;
						}
						break;
				}
			}

			// Passing null in the else branch clears a color that a recycled view may still show
			// from an earlier team.
			if (placeColor != null) {
				tvPlace.setBackgroundResource(placeColor);
			} else {
				tvPlace.setBackground(null);
			}

			// A highlighted row sets the whole place and name in bold with a plain x-, y- or z-
			// prefix for playoff status 1, 2 or 3. Status -1 gets no prefix here.
			if (highlightTeam) {
				tvPlace.setTypeface(Typeface.DEFAULT_BOLD);
				tvTeamName.setTypeface(Typeface.DEFAULT_BOLD);
				if (item.PlayoffStatus != null) {
					switch (item.PlayoffStatus) {
						case 1:
							tvTeamName.setText(String.format("x-%s", item.getTeamName()));
							break;
						case 2:
							tvTeamName.setText(String.format("y-%s", item.getTeamName()));
							break;
						case 3:
							tvTeamName.setText(String.format("z-%s", item.getTeamName()));
							break;
						default:
							tvTeamName.setText(item.getTeamName());
							break;
					}
				} else {
					tvTeamName.setText(item.getTeamName());
				}
			} else {
				// A row that is not highlighted resets the typeface to regular and bolds only the
				// prefix, through HTML. It also accepts -1, which shows as "e-".
				tvPlace.setTypeface(Typeface.DEFAULT);
				tvTeamName.setTypeface(Typeface.DEFAULT);
				if (item.PlayoffStatus != null) {
					String html = null;
					switch (item.PlayoffStatus) {
						case -1:
							html = String.format("<b>e-</b>%s", item.getTeamName());
							break;
						case 3:
							html = String.format("<b>z-</b>%s", item.getTeamName());
							break;
						case 2:
							html = String.format("<b>y-</b>%s", item.getTeamName());
							break;
						case 1:
							html = String.format("<b>x-</b>%s", item.getTeamName());
							break;
					}
					// A status outside -1 to 3 leaves html null and shows the bare team name.
					if (html != null) {
						tvTeamName.setText(Html.fromHtml(html));
					} else {
						tvTeamName.setText(item.getTeamName());
					}
				} else {
					tvTeamName.setText(item.getTeamName());
				}
			}

			// Games played is the sum of wins, losses and ties. It feeds the games column and the
			// percentage below.
			int numGamesPlayed = item.getWins() + item.getLosses() + item.getTies();

			if (tvGames != null) {
				tvGames.setText(String.valueOf(numGamesPlayed));
			}

			if (tvWins != null) {
				// Leagues 77 and 97 show blank wins, losses and conference record columns.
				if (league.LeagueID == 77 || league.LeagueID == 97) {
					tvWins.setText(null);
				} else {
					tvWins.setText(String.valueOf(item.getWins()));
				}
			}

			if (tvLosses != null) {
				if (league.LeagueID == 77 || league.LeagueID == 97) {
					tvLosses.setText(null);
				} else {
					tvLosses.setText(String.valueOf(item.getLosses()));
				}
			}

			if (tvTies != null) {
				tvTies.setText(String.valueOf(item.getTies()));
			}

			if (tvStreak != null) {
				tvStreak.setText(item.Streak);
			}

			if (tvPoints != null) {
				tvPoints.setText(String.valueOf(item.points));
			}

			if (tvPointsFor != null) {
				tvPointsFor.setText(String.valueOf(item.pointsFor));
			}

			if (tvPointsAgainst != null) {
				tvPointsAgainst.setText(String.valueOf(item.pointsAgainst));
			}

			if (tvConfWins != null) {
				if (league.LeagueID == 77 || league.LeagueID == 97) {
					tvConfWins.setText(null);
				} else {
					tvConfWins.setText(String.valueOf(item.ConferenceWins));
				}
			}

			if (tvConfLosses != null) {
				if (league.LeagueID == 77 || league.LeagueID == 97) {
					tvConfLosses.setText(null);
				} else {
					tvConfLosses.setText(String.valueOf(item.ConferenceLosses));
				}
			}

			if (tvROW != null) {
				tvROW.setText(String.valueOf(item.regulationOvertimeWins));
			}

			if (tvPct != null) {
				// With no games played the percentage would divide by zero, so "-" is shown
				// instead.
				if (numGamesPlayed > 0) {
					// A tie counts as half a win. For example, 5 wins, 3 losses and 2 ties give (5
					// + 1) / 10 = 0.6.
					float pct = item.getWins() + (item.getTies() / 2.0f);
					pct /= (float) numGamesPlayed;

					DecimalFormat decimalFormat = new DecimalFormat("#0.000");
					String formattedPct = decimalFormat.format(pct);
					// Drops the leading zero, so "0.600" becomes ".600". A perfect "1.000" is left
					// unchanged.
					if (formattedPct.startsWith("0")) {
						formattedPct = formattedPct.replaceFirst("0", "");
					}
					tvPct.setText(formattedPct);
				} else {
					tvPct.setText("-");
				}
			}

			if (tvGamesBack != null) {
				// A team with exactly zero games back shows "-".
				if (item.GamesBack == 0.0) {
					tvGamesBack.setText("-");
				} else {
					// The value is printed with one decimal in the default locale, and any minus
					// sign becomes a plus. For example, -1.5 shows as "+1.5".
					tvGamesBack.setText(String.format(Locale.getDefault(), "%1.1f", item.GamesBack).replace('-', '+'));
				}
			}

			if (tvLast10 != null) {
				tvLast10.setText(item.Last10);
			}
		}
	}

	/**
	 * Builds the soccer legend. There is one row, a color swatch with a label, for each
	 * qualification or relegation count above zero, using the same colors as bindItem.
	 */
	private static class SoccerFooterViewHolder extends BaseHeaderFooterAdapter.ViewHolder {

		private final LinearLayout layoutSubviews;

		SoccerFooterViewHolder(View itemView) {
			super(itemView);
			layoutSubviews = itemView.findViewById(R.id.layoutSubviews);
		}

		private void bindItem(League league) {
			// The legend is cleared first, so rebinding a recycled footer does not add duplicate
			// rows.
			layoutSubviews.removeAllViews();
			// Legend rows are added in a fixed order, whatever the place order of the bands in the
			// table.
			if (league.ChampionsLeagueCount > 0) {
				View v = createSoccerFooterView(R.color.champions_league_color, R.string.standings_champions_league);
				layoutSubviews.addView(v);
			}
			if (league.ChampionsQualifyingCount > 0) {
				View v = createSoccerFooterView(R.color.champions_qualifying_color, R.string.standings_champions_league_qualifying);
				layoutSubviews.addView(v);
			}
			if (league.PromotionCount > 0) {
				View v = createSoccerFooterView(R.color.champions_league_color, R.string.standings_promotion);
				layoutSubviews.addView(v);
			}
			if (league.PromotionQualifyingCount > 0) {
				View v = createSoccerFooterView(R.color.champions_qualifying_color, R.string.standings_promotion_qualifying);
				layoutSubviews.addView(v);
			}
			if (league.KnockoutStageCount > 0) {
				View v = createSoccerFooterView(R.color.champions_league_color, R.string.standings_qualifies_for_next_stage);
				layoutSubviews.addView(v);
			}
			if (league.KnockoutStagePossibleCount > 0) {
				View v = createSoccerFooterView(R.color.champions_qualifying_color, R.string.standings_next_stage_possible);
				layoutSubviews.addView(v);
			}
			if (league.EuropaLeagueCount > 0) {
				View v = createSoccerFooterView(R.color.europa_league_color, R.string.standings_europa_league);
				layoutSubviews.addView(v);
			}
			if (league.EuropaQualifyingCount > 0) {
				View v = createSoccerFooterView(R.color.europa_qualifying_color, R.string.standings_europa_league_qualifying);
				layoutSubviews.addView(v);
			}
			if (league.RelegationCount > 0) {
				View v = createSoccerFooterView(R.color.relegation_color, R.string.standings_relegation);
				layoutSubviews.addView(v);
			}
			if (league.RelegationPlayoffCount > 0) {
				View v = createSoccerFooterView(R.color.relegation_playoff_color, R.string.standings_relegation_playoff);
				layoutSubviews.addView(v);
			}
		}
		
		/**
		 * Inflates one legend row with no parent, and the caller attaches it. The color and string
		 * arguments are resource IDs.
		 */
		private View createSoccerFooterView(int colorId, int stringId) {
			View itemView = View.inflate(this.itemView.getContext(), R.layout.include_standings_soccer_footer_item, null);
			View colorView = itemView.findViewById(R.id.colorView);
			TextView textView = itemView.findViewById(R.id.textView);
			colorView.setBackgroundResource(colorId);
			textView.setText(stringId);
			return itemView;
		}
	}
}
