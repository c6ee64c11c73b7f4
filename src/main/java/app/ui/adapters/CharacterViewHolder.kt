package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.dalvinor.nornevio.databinding.HeaderBinding

/** A section header of an alphabetical list: the letter its rows start with. */
class CharacterViewHolder(@JvmField val binding: HeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindCharacter(character: Char) {
        binding.root.text = character.toString()
    }
}
