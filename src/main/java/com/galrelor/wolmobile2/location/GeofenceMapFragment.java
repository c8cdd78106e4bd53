/*
 * Shows a location and its geofences on a Google map hosted in a MapView, using the LocationModel
 * and MapView given through the protected setters. onViewCreated forwards creation to the MapView
 * and requests the map asynchronously. onMapReady places a pin and centres the camera on the
 * location's coordinates, then registers a map-loaded callback in which showGeofences draws each
 * circle or polygon geofence, fits the camera to them and hides the map when the coordinates are
 * unusable. Zone-name label markers kept in the markers list are faded out by onCameraMove when
 * zoomed out. The lifecycle overrides pass pause, resume, low-memory and destroy events on to the
 * MapView.
 */
package com.galrelor.wolmobile2.location;

import app.android.AndroidExtensionsKt;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.maps.android.ui.IconGenerator;
import com.galrelor.wolmobile2.models.CoordsModel;
import com.galrelor.wolmobile2.models.GeofenceModel;
import com.galrelor.wolmobile2.models.LocationModel;
import com.galrelor.wolmobile2.models.LocationSettingsModel;
import com.galrelor.wolmobile2.models.VertexModel;
import com.galrelor.wolmobile2.models.ZoneModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.resources2.ColorIds;
import app.resources2.StringIds;
import app.resources2.ToolbarFragment;
import kotlin.collections.CollectionsKt;

/**
 * Responsible for displaying the locations geofence area/boundaries on a map.  Contains the location details,
 * and geofences
 */
public class GeofenceMapFragment extends ToolbarFragment
        implements OnMapReadyCallback, ActivityCompat.OnRequestPermissionsResultCallback, GoogleMap.OnCameraMoveListener {
    private LocationModel location;
    /**
     * Zone label markers created by drawGeofences; the list holds only Marker objects, and
     * onCameraMove changes their alpha together.
     */
    private List markers = new ArrayList();
    /**
     * Stays null until onMapReady runs, so every use in this class checks it for null first.
     */
    private GoogleMap map;
    private boolean loaded;
    private boolean visible;
    private MapView mapView;
    /**
     * Request code sent with the fine-location permission request in onMapReady.
     */
    private final int requestCode = 1;

    protected final LocationModel getLocation() {
        return this.location;
    }

    protected final void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    protected final void setVisible(boolean visible) {
        this.visible = visible;
    }

    protected final void setLocation(LocationModel location) {
        this.location = location;
    }

    protected final void setMapView(MapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public void onMapReady(GoogleMap p0) {
        // The map is stored before anything else so the rest of this method and the later load
        // callback can reach it; registering this fragment as camera-move listener is what drives
        // the label fading.
        this.map = p0;
        if (p0 != null) {
            p0.setOnCameraMoveListener(this);
        }

        LocationModel location = this.location;
        CoordsModel coords;
        if (location != null) {
            coords = location.getCoords();
        } else {
            coords = null;
        }

        // A zero latitude or longitude counts the same as a missing one, so a location at (0.0,
        // 12.5) gets no pin, no camera move and, later, a hidden map.
        if (coords != null && coords.getLatitude() != null && coords.getLongitude() != null
                && coords.getLatitude() != 0.0 && coords.getLongitude() != 0.0) {
            GoogleMap googleMap = this.map;
            UiSettings uiSettings = null;
            if (googleMap != null) {
                uiSettings = googleMap.getUiSettings();
            }

            if (uiSettings != null) {
                // Turns off the map toolbar that appears when a marker is tapped.
                uiSettings.setMapToolbarEnabled(false);
            }

            Context context = this.requireContext();
            AndroidExtensionsKt.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION");
            context = this.requireContext();
            // The my-location layer is enabled only when fine location is already granted;
            // otherwise permission is requested and the layer stays off for this call.
            if (AndroidExtensionsKt.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")) {
                googleMap = this.map;
                if (googleMap != null) {
                    googleMap.setMyLocationEnabled(true);
                }
            } else {
                ActivityCompat.requestPermissions(this.requireActivity(), new String[]{"android.permission.ACCESS_FINE_LOCATION"}, this.requestCode);
            }

            LatLng position = new LatLng(coords.getLatitude(), coords.getLongitude());
            googleMap = this.map;
            if (googleMap != null) {
                MarkerOptions markerOptions = new MarkerOptions();
                LocationModel current = this.location;
                googleMap.addMarker(markerOptions.title(current != null ? current.getName() : null)
                        .position(position)
                        .icon(BitmapDescriptorFactory.fromResource(StringIds.location_pin)));
            }

            GoogleMap cameraMap = this.map;
            if (cameraMap != null) {
                // Zoom 15 centres on the pin; drawGeofences may later replace this view with a
                // bounds fit when there are several geofences.
                cameraMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15.0F));
            }
        }

        // Registered whether or not the coordinates were usable; the coords captured here are
        // handed to showGeofences, which uses them to decide whether to hide the map once
        // rendering has finished.
        GoogleMap googleMap = this.map;
        if (googleMap != null) {
            GeofenceMapFragment fragment = this;
            CoordsModel model = coords;
            googleMap.setOnMapLoadedCallback(() -> showGeofences(fragment, model));
        }
    }

    /**
     * Draws the location's multi_geofence list only when it is non-null and non-empty, then hides
     * the MapView when the captured coordinates lack a usable latitude or longitude; each check
     * looks the list up again through location and prefs.
     */
    private static void showGeofences(GeofenceMapFragment fragment, CoordsModel coords) {
        LocationModel location = fragment.location;
        LocationSettingsModel prefs;
        List<GeofenceModel> geofences;
        if (location != null && (prefs = location.getPrefs()) != null) {
            geofences = prefs.getMulti_geofence();
        } else {
            geofences = null;
        }

        if (geofences != null) {
            LocationModel location1 = fragment.location;
            LocationSettingsModel prefs1;
            List<GeofenceModel> geofences1;
            if (location1 != null && (prefs1 = location1.getPrefs()) != null) {
                geofences1 = prefs1.getMulti_geofence();
            } else {
                geofences1 = null;
            }

            if (!geofences1.isEmpty()) {
                LocationModel location2 = fragment.location;
                LocationSettingsModel prefs2;
                List<GeofenceModel> geofences2;
                if (location2 != null && (prefs2 = location2.getPrefs()) != null) {
                    geofences2 = prefs2.getMulti_geofence();
                } else {
                    geofences2 = null;
                }
                fragment.drawGeofences(geofences2);
            }
        }

        // Hide the map when the location has no usable coordinates
        if (coords == null || coords.getLongitude() == null || coords.getLatitude() == null
                || coords.getLongitude() == 0.0 || coords.getLatitude() == 0.0) {
            View mapView = fragment.mapView;
            if (mapView != null) {
                mapView.setVisibility(8);
            }
        }
    }

    /**
     * Draws each geofence with one of five colour pairs, puts a zone-name label at a circle's
     * centre or a polygon's boundary point, collects those points into a bounds builder, and when
     * more than one geofence was passed moves the camera to fit them.
     */
    private final void drawGeofences(List geofences) {
        if (!geofences.isEmpty()) {
            LatLngBounds.Builder builder = LatLngBounds.builder();
            boolean hasBoundsPoint = false;
            Integer[] primaryColors = new Integer[]{ColorIds.geofence_primary_1, ColorIds.geofence_primary_2,
                    ColorIds.geofence_primary_3, ColorIds.geofence_primary_4, ColorIds.geofence_primary_5};
            Integer[] secondaryColors = new Integer[]{ColorIds.geofence_secondary_1, ColorIds.geofence_secondary_2,
                    ColorIds.geofence_secondary_3, ColorIds.geofence_secondary_4, ColorIds.geofence_secondary_5};
            // Starts at -1 so the pre-increment gives 0 for the first geofence; the counter also
            // advances for entries skipped below, so the sixth geofence reuses pair 0 and a
            // skipped entry shifts later colours.
            int index = -1;

            for (GeofenceModel geofence : (List<GeofenceModel>) geofences) {
                // Cycles through the five colour pairs
                if (++index >= 5) {
                    index = 0;
                }

                // Entries without a shape draw nothing and add no bounds point.
                if (geofence.getShape() == null) {
                    continue;
                }

                // A circle needs latitude, longitude and radius; if any is null nothing is drawn,
                // and either way the loop moves on without trying the polygon branch.
                if (geofence.getShape_type() == GeofenceModel.ShapeType.circle) {
                    if (geofence.getShape().getLatitude() != null && geofence.getShape().getLongitude() != null
                            && geofence.getShape().getRadius() != null) {
                        LatLng center = new LatLng(geofence.getShape().getLatitude(), geofence.getShape().getLongitude());
                        builder.include(center);
                        hasBoundsPoint = true;
                        // The fill takes the secondary colour and the outline the primary colour
                        // of the same pair; radius is in metres and stroke width in screen pixels,
                        // as CircleOptions defines them.
                        CircleOptions circleOptions = new CircleOptions().center(center).radius(geofence.getShape().getRadius())
                                .fillColor(AndroidExtensionsKt.getAppColor(secondaryColors[index])).strokeColor(AndroidExtensionsKt.getAppColor(primaryColors[index]))
                                .clickable(true).strokeWidth(3.0F);
                        GoogleMap googleMap = this.map;
                        if (googleMap != null) {
                            googleMap.addCircle(circleOptions);
                        }

                        ZoneModel zone = geofence.getZone();
                        String zoneName;
                        if (zone != null) {
                            zoneName = zone.getName();
                        } else {
                            zoneName = null;
                        }

                        // A label is made only for a non-empty zone name; IconGenerator renders
                        // the name into a bitmap, and the resulting marker is kept so onCameraMove
                        // can fade it.
                        if (zoneName != null && zoneName.length() != 0) {
                            IconGenerator iconGenerator = new IconGenerator(this.requireContext());
                            ZoneModel labelZone = geofence.getZone();
                            Bitmap label = iconGenerator.makeIcon(labelZone != null ? labelZone.getName() : null);
                            GoogleMap labelMap = this.map;
                            Marker marker;
                            if (labelMap != null) {
                                marker = labelMap.addMarker(new MarkerOptions().position(center).icon(BitmapDescriptorFactory.fromBitmap(label)));
                            } else {
                                marker = null;
                            }

                            if (marker != null) {
                                this.markers.add(marker);
                            }
                        }
                    }
                    continue;
                }

                // A polygon needs a non-empty vertex list; its boundary coordinate, when both
                // parts are present, is both the label anchor and the only bounds point for this
                // shape, so vertices never widen the camera fit.
                if (geofence.getShape_type() == GeofenceModel.ShapeType.polygon && geofence.getShape().getVertices() != null
                        && !geofence.getShape().getVertices().isEmpty()) {
                    CoordsModel boundary = geofence.getShape().getBoundary();
                    LatLng labelPosition;
                    if ((boundary != null ? boundary.getLatitude() : null) != null
                            && geofence.getShape().getBoundary().getLongitude() != null) {
                        labelPosition = new LatLng(geofence.getShape().getBoundary().getLatitude(),
                                geofence.getShape().getBoundary().getLongitude());
                        builder.include(labelPosition);
                        hasBoundsPoint = true;
                    } else {
                        labelPosition = null;
                    }

                    Iterable<VertexModel> vertices = geofence.getShape().getVertices();
                    // Vertices missing either coordinate become null and are dropped by
                    // filterNotNull, so vertices (1,2), (null,3), (4,5) draw a polygon of two
                    // points; collectionSizeOrDefault only presizes the list.
                    Collection points = new ArrayList(CollectionsKt.collectionSizeOrDefault(vertices, 10));
                    for (VertexModel vertex : vertices) {
                        LatLng point;
                        if (vertex.getLatitude() != null && vertex.getLongitude() != null) {
                            point = new LatLng(vertex.getLatitude(), vertex.getLongitude());
                        } else {
                            point = null;
                        }

                        points.add(point);
                    }

                    List validPoints = CollectionsKt.filterNotNull(points);
                    // When no vertex is complete, neither the polygon nor its label is added.
                    if (!validPoints.isEmpty()) {
                        PolygonOptions polygonOptions = new PolygonOptions().addAll(validPoints)
                                .fillColor(AndroidExtensionsKt.getAppColor(secondaryColors[index])).strokeColor(AndroidExtensionsKt.getAppColor(primaryColors[index]))
                                .clickable(true).strokeWidth(3.0F);
                        ZoneModel zone = geofence.getZone();
                        String zoneName;
                        if (zone != null) {
                            zoneName = zone.getName();
                        } else {
                            zoneName = null;
                        }

                        // The label also requires labelPosition, so a polygon without a full
                        // boundary point gets no name marker.
                        if (zoneName != null && zoneName.length() != 0 && labelPosition != null) {
                            IconGenerator iconGenerator = new IconGenerator(this.requireContext());
                            ZoneModel labelZone = geofence.getZone();
                            Bitmap label = iconGenerator.makeIcon(labelZone != null ? labelZone.getName() : null);
                            GoogleMap labelMap = this.map;
                            Marker marker;
                            if (labelMap != null) {
                                marker = labelMap.addMarker(new MarkerOptions().position(labelPosition).icon(BitmapDescriptorFactory.fromBitmap(label)));
                            } else {
                                marker = null;
                            }

                            if (marker != null) {
                                this.markers.add(marker);
                            }
                        }

                        GoogleMap googleMap = this.map;
                        if (googleMap != null) {
                            googleMap.addPolygon(polygonOptions);
                        }
                    }
                }
            }

            // Padding is a tenth of the shorter screen side; a 1080 by 2340 pixel display gives
            // 108 pixels.
            int padding = Math.min(this.getResources().getDisplayMetrics().widthPixels,
                    this.getResources().getDisplayMetrics().heightPixels) / 10;
            // With a single geofence the camera keeps the 15x zoom on the pin; a size above one
            // counts skipped entries too, so the bounds are used only when they hold a point.
            if (geofences.size() > 1 && hasBoundsPoint) {
                GoogleMap googleMap = this.map;
                if (googleMap != null) {
                    // newLatLngBounds with padding needs the map to have been laid out, which
                    // holds here because this runs from the map-loaded callback.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // MapView requires its host to forward lifecycle events; destroy, low-memory and pause are
        // passed on after the fragment's own handling.
        MapView mapView = this.mapView;
        if (mapView != null) {
            if (mapView != null) {
                mapView.onDestroy();
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        MapView mapView = this.mapView;
        if (mapView != null) {
            if (mapView != null) {
                mapView.onLowMemory();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MapView mapView = this.mapView;
        if (mapView != null) {
            if (mapView != null) {
                mapView.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        // Unlike the other forwarded events, the MapView resumes before super.onResume runs.
        MapView mapView = this.mapView;
        if (mapView != null) {
            if (mapView != null) {
                mapView.onResume();
            }
        }

        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // MapView.onCreate must run before getMapAsync; the saved state bundle is passed so the
        // map can restore its own view state, and onMapReady fires later with this fragment as
        // callback.
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
        }

        mapView = this.mapView;
        if (mapView != null) {
            mapView.getMapAsync(this);
        }
    }

    /**
     * Hides the zone labels while the map is zoomed out below level 12.
     */
    @Override
    public void onCameraMove() {
        GoogleMap googleMap = this.map;
        CameraPosition position;
        Float zoom;
        if (googleMap != null && (position = googleMap.getCameraPosition()) != null) {
            zoom = position.zoom;
        } else {
            zoom = null;
        }

        // At zoom 11.5 every label gets alpha 0; at exactly 12.0, or when the map or camera
        // position is null, every label gets alpha 1.
        if (zoom != null && zoom < 12.0F) {
            for (Marker marker : (List<Marker>) this.markers) {
                marker.setAlpha(0.0F);
            }
        } else {
            for (Marker marker : (List<Marker>) this.markers) {
                marker.setAlpha(1.0F);
            }
        }
    }
}
