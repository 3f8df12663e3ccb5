/*
 * Placements are read lazily. The first getPlacements call parses the local config through
 * AdHttpUseCase and caches the list, and setPlacements swaps it. findPlacement and getAdUnitId
 * both read through getPlacements, so either can trigger that first parse.
 */
package app.ads;

import java.util.List;

import net.ralrilor.cleaner.configv2.data.AdPlacement;

/**
 * The ad placements in use, keyed by placement id. Until a fetched config replaces them they are
 * those of the saved config, or of the built-in default list when nothing was saved.
 */
public final class AdPlacementManager {
    public static final AdPlacementManager INSTANCE = new AdPlacementManager();

    private volatile List<AdPlacement> placements;

    private AdPlacementManager() {
    }

    public List<AdPlacement> getPlacements() {
        // The field is read once into a local. A setPlacements(null) on another thread between the
        // check and the return therefore cannot make this method return null.
        List<AdPlacement> current = placements;
        if (current == null) {
            current = AdHttpUseCase.parseLocalAdConfig$default(AdHttpUseCase.instance, null, 1, null);
            placements = current;
        }
        return current;
    }

    /**
     * Null goes back to the placements of the saved config, or of the built-in list.
     */
    public void setPlacements(List<AdPlacement> placements) {
        this.placements = placements;
    }

    public AdPlacement findPlacement(long placementId) {
        // A linear scan; when two placements share an id, the first in the list wins.
        for (AdPlacement placement : getPlacements()) {
            if (placement.getAdPlacementId() == placementId) {
                return placement;
            }
        }
        return null;
    }

    /**
     * The ad unit of the placement, or null when the placement is unknown or disabled.
     */
    public String getAdUnitId(long placementId) {
        AdPlacement placement = findPlacement(placementId);
        // Example: an id absent from the list and a listed but disabled placement both give null.
        if (placement == null || placement.disable()) {
            return null;
        }
        return placement.getAdUnitId();
    }
}
