/*
 * Decides from a device location whether the current user should be automatically signed in to, or
 * out of, a location. checkAutoSign walks the user's auto-sign models and tests the location
 * against either one circle or a list of circle and polygon geofences, handing the first hit to
 * doSignIn. When nothing matched and no polygon boundary was near, the model for the currently
 * signed-in location goes to prepareSignOut. Both paths pass through shouldContinue, which reads
 * the saved user and signed-in flag from AppPreferences to skip redundant transitions. They then
 * either call AutoSignManager directly while WolForegroundService runs, or start
 * SignForegroundService.
 */
package com.galrelor.wolmobile2.helpers;

import android.location.Location;

import app.android.AndroidExtensionsKt;
import app.location.AppLogger;
import app.location.AppPreferences;
import app.location.LocationHelper;
import app.resources2.TextIds;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.galrelor.wolmobile2.WolApp;
import com.galrelor.wolmobile2.models.AutoSignModel;
import com.galrelor.wolmobile2.models.BeaconSettingsModel;
import com.galrelor.wolmobile2.models.CoordsModel;
import com.galrelor.wolmobile2.models.GeoShapeModel;
import com.galrelor.wolmobile2.models.GeofenceModel;
import com.galrelor.wolmobile2.models.GeofenceSettingsModel;
import com.galrelor.wolmobile2.models.LocationModel;
import com.galrelor.wolmobile2.models.UserModel;
import com.galrelor.wolmobile2.models.VertexModel;
import com.galrelor.wolmobile2.models.ZoneModel;
import com.galrelor.wolmobile2.services.SignForegroundService;
import com.galrelor.wolmobile2.services.WolForegroundService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holds no state of its own; every decision re-reads AppPreferences, AutoSignManager and the
 * service companions at call time.
 */
public final class AutoSignHelper2 {

    /**
     * Shared singleton; the private constructor below leaves this as the only instance.
     */
    public static final AutoSignHelper2 INSTANCE = new AutoSignHelper2();

    private AutoSignHelper2() {
    }

    /**
     * Returns true at the first beacon whose enabled flag is exactly Boolean.TRUE, so a null flag
     * counts as disabled; a null or empty list gives false.
     */
    private boolean hasEnabledBeacon(List<BeaconSettingsModel> beaconsList) {
        if (beaconsList != null && !beaconsList.isEmpty()) {
            for (BeaconSettingsModel b : beaconsList) {
                if (Boolean.TRUE.equals(b.getEnabled()))
                    return true;
            }
        }
        return false;
    }

    /**
     * Uses the radius from the coords, or 100 when the coords or their radius are null, and never
     * less than 100. Example: radius 40 and distance 80 raise the radius to 100, so 80 < 100 is
     * inside. A distance equal to the radius counts as outside, and a negative distance always
     * gives false.
     */
    private boolean isWithinRadius(CoordsModel coordsModel, Location location) {
        float distance = LocationHelper.INSTANCE.distanceFromLocation(coordsModel, location);
        float radius = (coordsModel != null && coordsModel.getRadius() != null) ? coordsModel.getRadius().floatValue() : 100;
        // A radius below 100 is raised to 100
        radius = (radius < 100) ? 100 : radius;
        return ((distance >= 0.0) && (distance < radius));
    }

    /**
     * Vertices keep their order, and one missing latitude or longitude is added as null so the
     * list size still equals the vertex count. The false argument asks PolyUtil for non-geodesic
     * edges. A null or empty vertex list gives false.
     */
    private boolean isInsidePolygon(List<VertexModel> vertices, Location location) {
        if (vertices != null && !vertices.isEmpty()) {
            List<LatLng> polyLatLng = new ArrayList<>(vertices.size());
            for (VertexModel vertexModel : vertices) {
                polyLatLng.add(((vertexModel.getLatitude() != null) && (vertexModel.getLongitude() != null))
                        ? new LatLng(vertexModel.getLatitude(), vertexModel.getLongitude()) : null);
            }
            return PolyUtil.containsLocation(location.getLatitude(), location.getLongitude(), polyLatLng, false);
        }
        return false;
    }

    /**
     * Decides whether a transition is worth doing. For sign-in: true when not signed in, or when
     * signed in at a different location id. At the same location it is true only if a non-null
     * zone differs from the saved zone. It is false when the saved user has no current location
     * id. Example: signed in at location 5 zone 2, a new zone 3 gives true, a null zone gives
     * false. For sign-out it is true only while signed in.
     */
    private boolean shouldContinue(boolean isIn, LocationModel newLocationModel, ZoneModel newZoneModel) {
        // Do not continue if signing out and already signed out or signing in and already signed in.
        final UserModel oldUserModel = AppPreferences.INSTANCE.getSavedUser();

        // Logged before any branch so every check records the saved state it was judged against.
        AutoSignLogs.INSTANCE.logEvent(isIn, "&shouldContinue isSignedIn=" + AppPreferences.INSTANCE.isSignedIn() +
                ", current_zone=" + (oldUserModel != null && oldUserModel.getCurrent_zone() != null ? oldUserModel.getCurrent_zone().getId() : null) +
                ", current_location=" + (oldUserModel != null && oldUserModel.getCurrent_location() != null ? oldUserModel.getCurrent_location().getId() : null) +
                ", zone=" + (newZoneModel != null ? newZoneModel.getId() : null), null);

        // Handle different zone
        if (isIn) {
            if (AppPreferences.INSTANCE.isSignedIn()) {
                if (oldUserModel != null && oldUserModel.getCurrent_location() != null && oldUserModel.getCurrent_location().getId() != null) {
                    // newLocationModel is dereferenced here, so a sign-in caller must pass a
                    // non-null location.
                    if (Objects.equals(newLocationModel.getId(), oldUserModel.getCurrent_location().getId())) {
                        if ((newZoneModel != null) && !Objects.equals(newZoneModel.getId(), oldUserModel.getCurrent_zone() != null ? oldUserModel.getCurrent_zone().getId() : null)) {
                            return true; // Different zone, so update
                        } else {
                            AutoSignLogs.INSTANCE.logEvent(isIn, "&Not continue, In, same location id. zone ids: " + (newZoneModel != null ? newZoneModel.getId() : null) + " and " + (oldUserModel.getCurrent_zone() != null ? oldUserModel.getCurrent_zone().getId() : null), null);
                            return false; // Same zone or no zone given, do not update
                        }
                    } else {
                        return true;
                    }
                } else {
                    AutoSignLogs.INSTANCE.logEvent(isIn, "&Not continue, In, No location id. zone id is " + (newZoneModel != null ? newZoneModel.getId() : null) + " and " + (oldUserModel != null && oldUserModel.getCurrent_zone() != null ? oldUserModel.getCurrent_zone().getId() : null), null);
                    return false;
                }
            } else {
                return true;
            }
        } else {
            if (AppPreferences.INSTANCE.isSignedIn()) {
                return true;
            } else {
                AutoSignLogs.INSTANCE.logEvent(isIn, "&Not continue, Out already", null);
                return false;
            }
        }
    }

    /**
     * Stops at once when the sign-in mode is 0, before shouldContinue or any service work.
     */
    private void doSignIn(AutoSignModel autoSignModel, Double radius, ZoneModel zoneModel) {
        int signInMode = autoSignModel.getSignInMode();

        if (signInMode == 0) {
            // Sign In disabled.
            AppLogger.INSTANCE.log("&In Disabled " + autoSignModel.getIdentifier());
            AutoSignLogs.INSTANCE.logEvent(true, "&In Disabled " + autoSignModel.getIdentifier(), null);
            return;
        }

        if (!shouldContinue(true, autoSignModel.getLocation(), zoneModel))
            return;

        SignForegroundService.Companion signServiceCompanion = SignForegroundService.Companion;

        // With an enabled beacon, sign-in is routed through SignForegroundService with its first
        // flag true, and only when Bluetooth is available.
        if (hasEnabledBeacon(autoSignModel.getBeacons())) {
            if (signServiceCompanion.isBluetoothAvailable()) {
                signServiceCompanion.startSignService(true, true, autoSignModel, zoneModel);
            } else {
                // Without Bluetooth the user only gets an alert notification; no sign-in happens
                // on this check.
                NotificationHelper.Companion.getInstance().showNotification(WolApp.Companion.getAppContext(), NotificationHelper.NotificationChannelType.ChannelAny, AndroidExtensionsKt.getAppString(TextIds.beacon_sign_in_title), AndroidExtensionsKt.getAppString(TextIds.beacon_sign_in_message), null, NotificationHelper.Companion.getAlertNotificationId(), null, null, null);
            }
        } else {
            // Without beacons, a running WolForegroundService performs the sign-in in place;
            // otherwise SignForegroundService is started with its first flag false.
            if (WolForegroundService.Companion.isRunning()) {
                AppLogger.INSTANCE.log("doSignIn.isFromForegroundService");
                AutoSignManager.INSTANCE.performSignInOut(true, autoSignModel, zoneModel);
            } else {
                AppLogger.INSTANCE.log("doSignIn.SignForegroundService");
                signServiceCompanion.startSignService(false, true, autoSignModel, zoneModel);
            }
        }
    }

    /**
     * Mirrors doSignIn for leaving: sign-out mode 0 stops early, and no zone and no beacon check
     * are involved. The second startSignService argument is false here and true on the sign-in
     * path.
     */
    private void prepareSignOut(AutoSignModel autoSignModel) {
        if (autoSignModel.getSignOutMode() == 0) {
            // Sign Out disabled.
            AppLogger.INSTANCE.log("&Out Disabled " + autoSignModel.getIdentifier());
            AutoSignLogs.INSTANCE.logEvent(true, "&Out Disabled " + autoSignModel.getIdentifier(), null);
            return;
        }

        if (!shouldContinue(false, autoSignModel.getLocation(), null)) {
            return;
        }

        if (WolForegroundService.Companion.isRunning()) {
            AppLogger.INSTANCE.log("signOutPreparing.isFromForegroundService");
            AutoSignManager.INSTANCE.performSignInOut(false, autoSignModel, null);
        } else {
            AppLogger.INSTANCE.log("signOutPreparing.SignForegroundService");
            SignForegroundService.Companion.startSignService(false, false, autoSignModel, null);
        }
    }

    /**
     * Returns true at the first geofence containing the location. Circles use their shape with the
     * 100 minimum radius. Polygons need shape, boundary and vertices all non-null, but only the
     * vertices decide containment. Other shape types are skipped. A null or empty list falls back
     * to the settings' single coords.
     */
    public boolean isInGeofences(Location location, List<GeofenceModel> geofenceList, GeofenceSettingsModel geofenceSettingsModel) {
        if (geofenceList != null && !geofenceList.isEmpty()) {
            for (GeofenceModel gm : geofenceList) {
                if (gm.getShape_type() == GeofenceModel.ShapeType.circle) {
                    if (isWithinRadius(toCoordsModel(gm.getShape()), location))
                        return true;
                } else if (gm.getShape_type() == GeofenceModel.ShapeType.polygon) {
                    if ((gm.getShape() != null) && (gm.getShape().getBoundary() != null) && (gm.getShape().getVertices() != null)) {
                        if (isInsidePolygon(gm.getShape().getVertices(), location))
                            return true;
                    }
                }
            }
        } else {
            // Use the single geofence coordinates.
            if ((geofenceSettingsModel != null) && (geofenceSettingsModel.getCoords() != null) && isWithinRadius(geofenceSettingsModel.getCoords(), location))
                return true;
        }
        return false;
    }

    /**
     * Checks the auto sign geofences against the current location.
     *
     * @param location Current location
     */
    public void checkAutoSign(Location location) {
        // With no auto-sign models, beacon monitoring is reset and the check ends without
        // attempting any sign-out.
        final List<AutoSignModel> autoSignModelList = AutoSignManager.INSTANCE.getCurrentUserAutoSigns();
        if ((autoSignModelList == null) || autoSignModelList.isEmpty()) {
            AppLogger.INSTANCE.log("Null auto sign or foreground");
            SignForegroundService.Companion.resetBeaconMonitoring();
            AutoSignLogs.INSTANCE.logEvent(false, "Stopped: Empty " + (autoSignModelList == null || autoSignModelList.isEmpty()) + ", Foreground = " + WolApp.Companion.getMainActivity() + ", Remote: " + AutoSignManager.INSTANCE.isRemoteUser(), null);
            return;
        }

        // foundSign is set only when the location is inside a polygon's boundary circle but
        // outside the polygon itself. That state blocks the sign-out at the end.
        boolean foundSign = false;
        // Sign-out candidate: the last model in list order whose location matches the signed-in
        // location.
        AutoSignModel oldAutoSignModel = null;

        for (AutoSignModel autoModel : autoSignModelList) {
            boolean isOkSP = true;

            final UserModel savedUser = AppPreferences.INSTANCE.getSavedUser();
            // For "sp" users a model counts only if its location's sp organisation id equals the
            // user's current one. isOkSP gates only the sign-out candidate, not sign-in below.
            if (Objects.equals(savedUser != null ? savedUser.getType() : null, "sp")) {
                final UserModel spUser = AppPreferences.INSTANCE.getSavedUser();
                isOkSP = Objects.equals(autoModel.getLocation().getSp_organisation_id(),
                        (spUser != null && spUser.getCurrent_sp_org() != null) ? spUser.getCurrent_sp_org().getId() : null);
            }

            // Recorded before the enabled check below, so a model inactive right now can still
            // become the sign-out candidate.
            if (AppPreferences.INSTANCE.isSignedIn()) {
                final UserModel signedInUser = AppPreferences.INSTANCE.getSavedUser();
                if (Objects.equals(autoModel.getLocation().getId(), (signedInUser != null && signedInUser.getCurrent_location() != null) ? signedInUser.getCurrent_location().getId() : null) && isOkSP) {
                    // Use to check if should sign out.
                    AppLogger.INSTANCE.log("autoSignOfSIgnedInLocation: " + autoModel.getLocation().getName());
                    oldAutoSignModel = autoModel;
                }
            }

            // Ignore any AutoSignModels which are not active at this current time.
            if (!autoModel.autoSignEnabled()) {
                AppLogger.INSTANCE.log("not enabled " + autoModel.getLocation().getName());
                continue;
            }
            AppLogger.INSTANCE.log("SignChecking.Continued: " + autoModel.getLocation().getName());

            // Models without a geofence list fall back to their single coords circle; models with
            // neither are passed over.
            if ((autoModel.getMultiGeofence() == null) || autoModel.getMultiGeofence().isEmpty()) {
                if (autoModel.getCoords() != null) {
                    if (isWithinRadius(autoModel.getCoords(), location)) {
                        AppLogger.INSTANCE.log("&In single-signin " + autoModel.getIdentifier());
                        AutoSignLogs.INSTANCE.logEvent(true, "&In single-signin " + autoModel.getIdentifier(), autoModel);
                        doSignIn(autoModel, autoModel.getCoords().getRadius(), null);
                        // The first matching model wins: later models are not checked and no
                        // sign-out is considered on this call.
                        return;
                    }
                }
            } else {
                // Geofences are tried in list order, and a match passes that geofence's zone so
                // shouldContinue can detect a zone change.
                for (GeofenceModel gm : autoModel.getMultiGeofence()) {
                    if (gm.getShape_type() == GeofenceModel.ShapeType.circle) {
                        if (isWithinRadius(toCoordsModel(gm.getShape()), location)) {
                            AppLogger.INSTANCE.log("&In multi-circle " + gm.getId());
                            AutoSignLogs.INSTANCE.logEvent(true, "&In multi-circle " + gm.getId(), autoModel);
                            doSignIn(autoModel, (gm.getShape() != null) ? gm.getShape().getRadius() : null, gm.getZone());
                            return;
                        }
                    } else if (gm.getShape_type() == GeofenceModel.ShapeType.polygon) {
                        if ((gm.getShape() != null) && (gm.getShape().getBoundary() != null) && (gm.getShape().getVertices() != null)) {
                            if (isInsidePolygon(gm.getShape().getVertices(), location)) {
                                AppLogger.INSTANCE.log("&In multi-polygon-signin " + gm.getId());
                                AutoSignLogs.INSTANCE.logEvent(true, "&In multi-polygon-signin " + gm.getId(), autoModel);
                                // The boundary circle's radius is passed on for a polygon match.
                                doSignIn(autoModel, gm.getShape().getBoundary().getRadius(), gm.getZone());
                                return;
                            } else if (isWithinRadius(gm.getShape().getBoundary(), location)) {
                                foundSign = true;
                                AppLogger.INSTANCE.log("&In multi-polygon-update " + gm.getId());
                                AutoSignLogs.INSTANCE.logEvent(true, "&In multi-polygon-update " + gm.getId(), autoModel);
                                // Must be in the boundary, but not in the polygon
                            }
                        }
                    }
                }
            }
        }
        // Sign-out runs only when nothing matched or came near, the user is not remote, and the
        // candidate reports isAutoSignEnabled.
        if (!foundSign) {
            if (!AutoSignManager.INSTANCE.isRemoteUser() && (oldAutoSignModel != null) && oldAutoSignModel.isAutoSignEnabled()) {
                // This is the currently signed-in model and it is enabled.
                AppLogger.INSTANCE.log("&Out signing-out " + oldAutoSignModel.getIdentifier());
                AutoSignLogs.INSTANCE.logEvent(false, "&Out signing-out " + oldAutoSignModel.getIdentifier(), oldAutoSignModel);
                prepareSignOut(oldAutoSignModel);
            }
        }
    }

    /**
     * A null shape yields a CoordsModel with all fields null, and isWithinRadius then applies its
     * default radius of 100.
     */
    public CoordsModel toCoordsModel(GeoShapeModel geoShapeModel) {
        return new CoordsModel((geoShapeModel != null) ? geoShapeModel.getLatitude() : null, (geoShapeModel != null) ? geoShapeModel.getLongitude() : null, (geoShapeModel != null) ? geoShapeModel.getRadius() : null, (geoShapeModel != null) ? geoShapeModel.getAccuracy() : null);
    }
}
