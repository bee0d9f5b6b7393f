package stats

/**
 * A class category the charts can be filtered by. "id_all" stands for every category and
 * "id_others" for classes without one; their names are null and the screen supplies the label.
 */
data class StatCategory(val id: String, val name: String?)
