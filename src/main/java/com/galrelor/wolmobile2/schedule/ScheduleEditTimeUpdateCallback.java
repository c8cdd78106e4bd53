/*
 * Handles the reply to the schedule update sent from ScheduleEditTimeFragment's confirm button, as
 * a Kotlin two-argument function that receives the updated schedule and an error.
 */
package com.galrelor.wolmobile2.schedule;

import androidx.lifecycle.SavedStateHandle;

import dialogs.LoadingDialog;

import com.galrelor.wolmobile2.models.ErrorModel;
import com.galrelor.wolmobile2.models.workspace.ScheduleModel;

import kotlin.Unit;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import androidx.navigation.fragment.FragmentKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class ScheduleEditTimeUpdateCallback extends Lambda<Unit> implements Function2<ScheduleModel, ErrorModel, Unit> {
    /**
     * Fragment whose state is updated through its access$ methods.
     */
    final ScheduleEditTimeFragment fragment;

    /**
     * Always dismisses the loading dialog first. Only a non-null schedule is acted on: both
     * schedule fields take the returned object, and the layout is rebound. The result is then
     * stored in the previous back-stack entry's SavedStateHandle under "newUpdatedSchedule" before
     * popping, so the earlier screen can read it. With a null schedule the error is not used and
     * the screen stays open.
     */
    public final void onScheduleUpdated(ScheduleModel schedule, ErrorModel it) {
        LoadingDialog.INSTANCE.dismiss();
        if (schedule != null) {
            ScheduleEditTimeFragment scheduleEditTimeFragment = this.fragment;
            ScheduleEditTimeFragment.access$setOriginalSchedule$p(scheduleEditTimeFragment, schedule);
            ScheduleEditTimeFragment.access$setSchedule$p(scheduleEditTimeFragment, schedule);
            ScheduleEditTimeFragment.access$getBinding(scheduleEditTimeFragment).setBindingSchedule(ScheduleEditTimeFragment.access$getSchedule$p(scheduleEditTimeFragment));
            NavController navController = FragmentKt.findNavController(scheduleEditTimeFragment);
            NavBackStackEntry previousEntry = navController.getPreviousBackStackEntry();
            if (previousEntry != null) {
                SavedStateHandle savedStateHandle = previousEntry.getSavedStateHandle();
                if (savedStateHandle != null) {
                    savedStateHandle.set("newUpdatedSchedule", schedule);
                }
            }
            navController.popBackStack();
        }
    }

    ScheduleEditTimeUpdateCallback(ScheduleEditTimeFragment scheduleEditTimeFragment) {
        // 2 is the arity that Lambda reports for a Function2.
        super(2);
        this.fragment = scheduleEditTimeFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(ScheduleModel scheduleModel, ErrorModel errorModel) {
        onScheduleUpdated(scheduleModel, errorModel);
        return Unit.INSTANCE;
    }
}
