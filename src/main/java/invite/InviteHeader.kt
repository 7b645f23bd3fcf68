package invite

/** The head row of the invite screen: the item's [title] and [iconRes] (on a circle of the colour [image] when given), its [subtitle]. */
data class InviteHeader(val title: String, val iconRes: Int, val subtitle: String, val image: Int? = null)
