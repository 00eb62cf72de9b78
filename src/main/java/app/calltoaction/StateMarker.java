package app.calltoaction;

public interface StateMarker {
}
