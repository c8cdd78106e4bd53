package common

/**
 * The holder of the report-location choice that adapters.LocationAdapter shows: the adapter ticks
 * the row at selectedPosition and reports each tap through onLocationSelected.
 */
interface LocationSelectionListener {
    val selectedPosition: Int

    fun onLocationSelected(isSelected: Boolean, index: Int)
}
