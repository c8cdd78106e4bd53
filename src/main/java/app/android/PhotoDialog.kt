/*
 * Dialog that shows one floor plan image, taken first from the schedule's workspace booking, then
 * from the floorPlan URL, then from the bitmap, and closes when the image or the root view is
 * tapped.
 */
package app.android

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import app.resources2.StyleIds
import com.galrelor.wolmobile2.databinding.DialogPhotoImageBinding
import com.galrelor.wolmobile2.models.workspace.ScheduleModel

class PhotoDialog(
    context: Context, private val floorPlan: String, private val schedule: ScheduleModel? = null,
    private val floorPlanBitmap: Bitmap? = null
) : AppCompatDialog(context, StyleIds.photoDialogTheme) {

    private lateinit var binding: DialogPhotoImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPhotoImageBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCancelable(true)

        val workspaceFloorPlan = schedule?.workspace_booking?.floor_plan

        // Only the first matching branch runs, and only the schedule branch also fills the
        // location and workspace labels; if all three sources are empty, the image stays blank.
        when {
            schedule != null && !workspaceFloorPlan.isNullOrEmpty() -> {
                // The non-empty check above ensures both values are non-null here, so these
                // assertions hold.
                binding.photoView.loadImage(schedule.workspace_booking!!.floor_plan!!)
                binding.textViewLocationName.text = schedule.location_basic?.name
                binding.textViewWorkspace.text = schedule.workspace_booking?.getWorkspaceName()
            }
            floorPlan.isNotEmpty() -> {
                binding.photoView.loadImage(floorPlan)
            }
            floorPlanBitmap != null -> {
                binding.photoView.setImageBitmap(floorPlanBitmap)
            }
        }
        binding.photoView.setOnClick {
            dismiss()
        }
        binding.viewRoot.setOnClick {
            dismiss()
        }
    }
}
