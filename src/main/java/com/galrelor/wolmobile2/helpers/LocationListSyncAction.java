/*
 * The steps run in a fixed order. Tag_on locations of all organisations are flattened into one
 * list, and all existing entries of the saved user are disabled. For staff users, entries whose
 * identifier ends with their organisation id are snapshotted. Entries no longer listed are
 * dropped, and each listed location either updates its entry or creates one, with modes resolved
 * per user type. The staff snapshot's modes and manual flag are then copied back. The result is
 * stored under the user matched by code.
 */
package com.galrelor.wolmobile2.helpers;

import kotlin.text.StringsKt;

import com.galrelor.wolmobile2.models.AutoSignModel;
import com.galrelor.wolmobile2.models.CoordsModel;
import com.galrelor.wolmobile2.models.GeofenceSettingsModel;
import com.galrelor.wolmobile2.models.LocationListModel;
import com.galrelor.wolmobile2.models.LocationModel;
import com.galrelor.wolmobile2.models.LocationSettingsModel;
import com.galrelor.wolmobile2.models.OrganisationLocationsModel;
import com.galrelor.wolmobile2.models.OrganisationModel;
import com.galrelor.wolmobile2.models.UserBasedAutoSignModel;
import com.galrelor.wolmobile2.models.UserModel;
import com.galrelor.wolmobile2.services.WolForegroundService;

import app.location.AppPreferences;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 根据位置列表中 tag_on 的位置重建当前用户的自动签到配置并保存，
 * 然后刷新地理围栏与前台服务。由 {@link AutoSignManager#syncLocations} 在后台线程执行。
 */
final class LocationListSyncAction extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * May be null, in which case nothing is read or stored.
     */
    final LocationListModel locationList;

    LocationListSyncAction(LocationListModel locationListModel) {
        super(0);
        this.locationList = locationListModel;
    }

    // 主方法：同步自动签到配置
    public final void syncAutoSigns() {
        List<LocationModel> list;
        // 从 LocationListModel 平坦化所有组织中 tag_on 的位置列表
        List<LocationModel> list2;
        LocationListModel locationListModel = locationList;
        if (locationListModel != null) {
            List<OrganisationLocationsModel> organisations = locationListModel.getOrganisations();
            if (organisations != null) {
                List<List<LocationModel>> arrayList = new ArrayList<>();
                for (OrganisationLocationsModel organisationLocationsModel : organisations) {
                    List<LocationModel> locations = organisationLocationsModel.getLocations();
                    if (locations != null) {
                        List<LocationModel> arrayList2 = new ArrayList<>();
                        for (LocationModel locationModel : locations) {
                            LocationSettingsModel prefs = locationModel.getPrefs();
                            // Keeps a location only when its prefs hold tag_on TRUE; null prefs,
                            // or a null or false flag, drop it.
                            if (prefs != null ? Intrinsics.areEqual(prefs.getTag_on(), Boolean.TRUE) : false) {
                                arrayList2.add(locationModel);
                            }
                        }
                        list2 = arrayList2;
                    } else {
                        list2 = null;
                    }
                    // Organisations without a location list contribute nothing to the flattened
                    // list.
                    if (list2 != null) {
                        arrayList.add(list2);
                    }
                }
                list = kotlin.collections.CollectionsKt.flatten(arrayList);
            } else {
                list = null;
            }
        } else {
            list = null;
        }
        // 当前用户类型（用于判断 staff）
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        UserModel savedUser = appPreferences.getSavedUser();
        String type = savedUser != null ? savedUser.getType() : null;
        // Returns before touching storage when there is no location list or the saved user has no
        // type.
        if (list == null || type == null || type.length() == 0) {
            return;
        }
        // 读取已存储的自动签到配置，并先全部禁用
        List<UserBasedAutoSignModel> userBasedAutoSign = appPreferences.getUserBasedAutoSign();
        List<UserBasedAutoSignModel> mutableList2;
        // Working copy of every user's entries, or an empty list when nothing is stored.
        if (userBasedAutoSign == null || (mutableList2 = kotlin.collections.CollectionsKt.toMutableList(userBasedAutoSign)) == null) {
            mutableList2 = new ArrayList<>();
        }
        List<AutoSignModel> currentUserAutoSigns = AutoSignManager.INSTANCE.getCurrentUserAutoSigns();
        List<AutoSignModel> mutableList3;
        if (currentUserAutoSigns == null || (mutableList3 = kotlin.collections.CollectionsKt.toMutableList(currentUserAutoSigns)) == null) {
            mutableList3 = new ArrayList<>();
        }
        int index = 0;
        // Every entry of the working list starts disabled; entries still listed get their enabled
        // flag back from the location prefs further down.
        for (AutoSignModel ignored : mutableList3) {
            int nextIndex = index + 1;
            // Guard against the running index overflowing past the int range.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
            }
            mutableList3.get(index).setAutoSignEnabled(false);
            index = nextIndex;
        }
        // staff 用户：记下标识符以 "_组织ID" 结尾的自动签到
        List<AutoSignModel> arrayList3 = new ArrayList<>();
        if (mutableList3.size() > 0 && Intrinsics.areEqual(type, "staff")) {
            for (AutoSignModel autoSignModel : mutableList3) {
                Integer organisationId = null;
                OrganisationModel organisation = autoSignModel.getLocation().getOrganisation();
                if (organisation != null) {
                    organisationId = organisation.getId();
                }
                // The snapshot copy keeps identifier, location, both modes and the manual flag;
                // other fields are null and enabled is false.
                if (organisationId != null && StringsKt.endsWith(autoSignModel.getIdentifier(), "_" + organisationId, false)) {
                    arrayList3.add(new AutoSignModel(autoSignModel.getIdentifier(), autoSignModel.getLocation(), null, null, false, autoSignModel.getSignInMode(), autoSignModel.getSignOutMode(), null, null, null, autoSignModel.isUserManuallySetup()));
                }
            }
        }
        // 仅保留在平坦化位置列表中找得到的自动签到
        if (mutableList3.size() > 0) {
            Collection<AutoSignModel> arrayList4 = new ArrayList<>();
            for (AutoSignModel autoSignModel2 : mutableList3) {
                Iterable iterable6 = (Iterable) list;
                // An empty location list keeps no existing entries.
                if (!(iterable6 instanceof Collection) || !((Collection) iterable6).isEmpty()) {
                    Iterator it = iterable6.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            // An entry is kept when its identifier equals the identifier derived
                            // from some listed location.
                            if (Intrinsics.areEqual(autoSignModel2.getIdentifier(), AutoSignModel.Companion.getIdentifier((LocationModel) it.next()))) {
                                arrayList4.add(autoSignModel2);
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
            mutableList3 = kotlin.collections.CollectionsKt.toMutableList(arrayList4);
        }
        // 遍历平坦化位置列表，更新或新建对应的自动签到条目
        for (LocationModel location : list) {
            String identifier = AutoSignModel.Companion.getIdentifier(location);
            int autoSignIndex = 0;
            Iterator<AutoSignModel> it2 = mutableList3.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    autoSignIndex = -1;
                    break;
                } else if (Intrinsics.areEqual(identifier, it2.next().getIdentifier())) {
                    break;
                } else {
                    autoSignIndex++;
                }
            }
            // Existing entry: location, coords, enabled flag, modes, beacons, boundary and
            // multi-geofence are all refreshed from the location prefs.
            if (autoSignIndex >= 0) {
                AutoSignModel autoSignModel3 = mutableList3.get(autoSignIndex);
                autoSignModel3.setLocation(location);
                LocationSettingsModel prefs2 = location.getPrefs();
                GeofenceSettingsModel geofence;
                CoordsModel coordsModel;
                if (prefs2 != null && (geofence = prefs2.getGeofence()) != null) {
                    coordsModel = geofence.getCoords();
                } else {
                    coordsModel = null;
                }
                autoSignModel3.setCoords(coordsModel);
                LocationSettingsModel prefs3 = location.getPrefs();
                Boolean isEnabled;
                // Missing prefs, or a missing flag, leave the entry disabled.
                autoSignModel3.setAutoSignEnabled(prefs3 != null && (isEnabled = prefs3.is_auto_sign_enabled()) != null ? isEnabled.booleanValue() : false);
                Integer signInMode = autoSignModel3.getSignInMode();
                boolean isUserManuallySetup = autoSignModel3.isUserManuallySetup();
                LocationSettingsModel prefs4 = location.getPrefs();
                AutoSignManager autoSignManager = AutoSignManager.INSTANCE;
                // The entry's current sign-in mode serves as the cap that applies when it was set
                // manually.
                int resolveSignMode = autoSignManager.resolveSignMode(signInMode, isUserManuallySetup, type, prefs4 != null ? prefs4.getAuto_sign_in() : null);
                boolean isUserManuallySetup2 = autoSignModel3.isUserManuallySetup();
                // Example: sign-in mode 2 set manually while prefs now say "promptonly". The
                // resolved 1 is below 2, so the sign-in manual marker becomes false and the flag
                // is cleared below.
                if (resolveSignMode < autoSignModel3.getSignInMode() || !autoSignModel3.isUserManuallySetup()) {
                    isUserManuallySetup2 = false;
                }
                autoSignModel3.setSignInMode(resolveSignMode);
                Integer signOutMode = autoSignModel3.getSignOutMode();
                boolean isUserManuallySetup3 = autoSignModel3.isUserManuallySetup();
                LocationSettingsModel prefs5 = location.getPrefs();
                int resolveSignMode2 = autoSignManager.resolveSignMode(signOutMode, isUserManuallySetup3, type, prefs5 != null ? prefs5.getAuto_sign_out() : null);
                boolean isUserManuallySetup4 = autoSignModel3.isUserManuallySetup();
                if (resolveSignMode2 < autoSignModel3.getSignOutMode() || !autoSignModel3.isUserManuallySetup()) {
                    isUserManuallySetup4 = false;
                }
                autoSignModel3.setSignOutMode(resolveSignMode2);
                // 签入或签出模式被设置降低（或本来就不是手动设置）时，取消手动设置标志
                if (!isUserManuallySetup2 || !isUserManuallySetup4) {
                    autoSignModel3.setUserManuallySetup(false);
                }
                LocationSettingsModel prefs6 = location.getPrefs();
                autoSignModel3.setBeacons(prefs6 != null ? prefs6.getBeacons() : null);
                LocationSettingsModel prefs7 = location.getPrefs();
                autoSignModel3.setBoundary(prefs7 != null ? prefs7.getBoundary() : null);
                LocationSettingsModel prefs8 = location.getPrefs();
                autoSignModel3.setMultiGeofence(prefs8 != null ? prefs8.getMulti_geofence() : null);
                mutableList3.set(autoSignIndex, autoSignModel3);
            } else {
                // New entry: both modes come straight from prefs with no cap, and the manual flag
                // is false.
                LocationSettingsModel prefs9 = location.getPrefs();
                int resolveSignMode3 = AutoSignManager.INSTANCE.resolveSignMode(null, false, type, prefs9 != null ? prefs9.getAuto_sign_in() : null);
                LocationSettingsModel prefs10 = location.getPrefs();
                int resolveSignMode4 = AutoSignManager.INSTANCE.resolveSignMode(null, false, type, prefs10 != null ? prefs10.getAuto_sign_out() : null);
                String identifier2 = AutoSignModel.Companion.getIdentifier(location);
                // A random UUID identifies the entry when the location yields no identifier.
                if (identifier2 == null) {
                    identifier2 = UUID.randomUUID().toString();
                }
                LocationSettingsModel prefs11 = location.getPrefs();
                GeofenceSettingsModel geofence2;
                CoordsModel coordsModel2;
                if (prefs11 != null && (geofence2 = prefs11.getGeofence()) != null) {
                    coordsModel2 = geofence2.getCoords();
                } else {
                    coordsModel2 = null;
                }
                LocationSettingsModel prefs12 = location.getPrefs();
                Boolean isEnabled2;
                boolean booleanValue = (prefs12 == null || (isEnabled2 = prefs12.is_auto_sign_enabled()) == null) ? false : isEnabled2.booleanValue();
                LocationSettingsModel prefs13 = location.getPrefs();
                List beacons = prefs13 != null ? prefs13.getBeacons() : null;
                LocationSettingsModel prefs14 = location.getPrefs();
                List multi_geofence = prefs14 != null ? prefs14.getMulti_geofence() : null;
                LocationSettingsModel prefs15 = location.getPrefs();
                CoordsModel boundary = prefs15 != null ? prefs15.getBoundary() : null;
                mutableList3.add(new AutoSignModel(identifier2, location, coordsModel2, null, booleanValue, resolveSignMode3, resolveSignMode4, beacons, multi_geofence, boundary, false));
            }
        }
        // staff 用户：恢复之前记下条目的手动设置标志与签入/签出模式
        if (mutableList3.size() > 0 && Intrinsics.areEqual(type, "staff") && arrayList3.size() > 0) {
            int position = 0;
            for (AutoSignModel autoSignModel4 : mutableList3) {
                int nextPosition = position + 1;
                if (position < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }
                for (AutoSignModel autoSignModel5 : arrayList3) {
                    Integer locationId = autoSignModel5.getLocation().getId();
                    if (locationId != null && Intrinsics.areEqual(locationId.toString(), autoSignModel4.getIdentifier())) {
                        mutableList3.get(position).setUserManuallySetup(autoSignModel5.isUserManuallySetup());
                        mutableList3.get(position).setSignInMode(autoSignModel5.getSignInMode());
                        mutableList3.get(position).setSignOutMode(autoSignModel5.getSignOutMode());
                    }
                }
                position = nextPosition;
            }
        }
        // 保存更新后的自动签到配置到 AppPreferences
        int userIndex = -1;
        int userPosition = 0;
        Iterator<UserBasedAutoSignModel> it3 = mutableList2.iterator();
        while (true) {
            if (!it3.hasNext()) {
                break;
            }
            String code = it3.next().getUser().getCode();
            UserModel currentUser = AppPreferences.INSTANCE.getSavedUser();
            if (Intrinsics.areEqual(code, currentUser != null ? currentUser.getCode() : null)) {
                userIndex = userPosition;
                break;
            } else {
                userPosition++;
            }
        }
        // Replaces that user's auto-sign list, or appends a new per-user entry when a saved user
        // exists.
        if (userIndex >= 0) {
            mutableList2.get(userIndex).setAutoSigns(mutableList3);
        } else {
            AppPreferences appPreferences2 = AppPreferences.INSTANCE;
            if (appPreferences2.getSavedUser() != null) {
                UserModel savedUser2 = appPreferences2.getSavedUser();
                mutableList2.add(new UserBasedAutoSignModel(savedUser2, mutableList3));
            }
        }
        AppPreferences.INSTANCE.setUserBasedAutoSign(mutableList2);
        // Geofences and the foreground service are refreshed only after the new list is stored.
        GeofenceManager.Companion.getInstance().refreshGeofences();
        WolForegroundService.Companion.start();
    }

    @Override
    public Object invoke() {
        syncAutoSigns();
        return Unit.INSTANCE;
    }
}
