/*
 * Shows a fixed list of baseball game pitches in a RecyclerView, with one pitch row per item and
 * binding left to PitchViewHolder.
 */
package dalvilin.sports.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import dalvilin.sports.R
import dalvilin.sportsdata.model.BaseballGamePitch

class BaseballGamePitchesAdapter(private val pitches: List<BaseballGamePitch>) :
    RecyclerView.Adapter<PitchViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PitchViewHolder = PitchViewHolder(
      LayoutInflater.from(parent.context).inflate(R.layout.list_item_baseball_game_pitch, parent, false))

  /**
   * Indexes by the holder's adapterPosition; because the list never changes, this is the same
   * pitch as the position argument.
   */
  override fun onBindViewHolder(holder: PitchViewHolder, position: Int) =
      holder.bind(pitches[holder.adapterPosition])

  override fun getItemCount(): Int = pitches.size
}
