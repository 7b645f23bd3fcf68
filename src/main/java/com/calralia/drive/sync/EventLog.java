/*
 * Collects file events in memory and writes them to the log as a grouped summary. Each FileEvent
 * holds an action, a type label taken from its FileInfo (metadata, directory or file), and the
 * path and index the FileInfo had when the event was built. record files an event under its path
 * and then its index, creating the buckets on first use. dump renders the whole map through
 * describe and logs it at info level, while isRootEmpty and clear read and empty the same static
 * map. record and dump are synchronized on the single INSTANCE; isRootEmpty and clear are not.
 */
package com.calralia.drive.sync;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import logging.AppLogger;

import model.FileInfo;

import kotlin.jvm.internal.Intrinsics;

public final class EventLog {

    private EventLog() {
    }

    /**
     * Snapshot of one change. Type, path and index are copied from the FileInfo in the
     * constructor, while describe reads the name from the FileInfo each time it is called, so a
     * later rename of that FileInfo shows up in the text.
     */
    public abstract static class FileEvent {

        private final String action;
        private final FileInfo fileInfo;
        private String type;
        private String path;
        private Integer fileIndex;

        public FileEvent(String action, FileInfo fileInfo) {
            Intrinsics.checkNotNullParameter(action, "action");
            Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
            this.action = action;
            this.fileInfo = fileInfo;
            // Metadata wins first; otherwise a null content type marks a directory and any other
            // value a file. Example: isMetadata false with a null content type gives directory.
            this.type = fileInfo.isMetadata() ? "metadata" : fileInfo.getContentType() == null ? "directory" : "file";
            this.path = fileInfo.getPath();
            // May be null; record then files the event under index -1.
            this.fileIndex = fileInfo.getIndex();
        }

        public final String getAction() {
            return this.action;
        }

        public final Integer getIndex() {
            return this.fileIndex;
        }

        public final String getPath() {
            return this.path;
        }

        public final String getType() {
            return this.type;
        }

        /**
         * Example: a RenameEvent for a file named a.txt reads rename file a.txt.
         */
        public final String describe() {
            return this.action + ' ' + this.type + ' ' + this.fileInfo.getName();
        }
    }

    /**
     * This subclass and the ones after it only fix the action string passed to FileEvent;
     * GenericEvent takes the action from its caller instead.
     */
    public static class RenameEvent extends FileEvent {

        public RenameEvent(FileInfo fileInfo) {
            super("rename", fileInfo);
            Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
        }
    }

    public static class MoveEvent extends FileEvent {

        public MoveEvent(FileInfo fileInfo) {
            super("move", fileInfo);
            Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
        }
    }

    public static class DeleteEvent extends FileEvent {

        public DeleteEvent(FileInfo fileInfo) {
            super("delete", fileInfo);
            Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
        }
    }

    public static class ResetEvent extends FileEvent {

        public ResetEvent(FileInfo fileInfo) {
            super("reset", fileInfo);
            Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
        }
    }

    /**
     * The action is free text, so each new action value forms its own group in describe.
     */
    public static class GenericEvent extends FileEvent {

        public GenericEvent(String action, FileInfo fileInfo) {
            super(action, fileInfo);
            Intrinsics.checkNotNullParameter(action, "action");
            Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
        }
    }

    public static class CreateEvent extends FileEvent {

        public CreateEvent(FileInfo fileInfo) {
            super("create", fileInfo);
            Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
        }
    }

    public static class EditEvent extends FileEvent {

        public EditEvent(FileInfo fileInfo) {
            super("edit", fileInfo);
            Intrinsics.checkNotNullParameter(fileInfo, "fileInfo");
        }
    }

    public static final EventLog INSTANCE;
    /**
     * The outer key is the event path and the inner key the file index (-1 when absent). Inner
     * maps keep insertion order, but the outer HashMap does not, so roots print in no fixed order.
     */
    private static Map<String, Map<Integer, List<FileEvent>>> events;

    static {
        EventLog eventLog = new EventLog();
        INSTANCE = eventLog;
        events = new HashMap<>();
    }

    /**
     * Returns the live list for a path and index, creating the inner map and the list on first
     * use, so record appends straight into the shared map.
     */
    private List<FileEvent> eventsFor(String path, int index) {
        Object eventsIn = events.get(path);
        if (eventsIn == null) {
            eventsIn = new LinkedHashMap<Integer, List<FileEvent>>();
            events.put(path, (Map<Integer, List<FileEvent>>) eventsIn);
        }
        Map<Integer, List<FileEvent>> map = (Map<Integer, List<FileEvent>>) eventsIn;
        Object fileEvents =  map.get(index);
        if (fileEvents == null) {
            fileEvents = new ArrayList<FileEvent>();
            map.put(index, (List<FileEvent>) fileEvents);
        }
        return (List<FileEvent>) fileEvents;
    }

    // Lists at most 10 directories per root and 10 events per action and type, then a count of the rest.
    private String describe() {
        StringBuilder builder = new StringBuilder();
        if (!events.isEmpty()) {
            builder.append("Events:");
            Intrinsics.checkNotNullExpressionValue(builder, "append(...)");
            builder.append('\n');
            Intrinsics.checkNotNullExpressionValue(builder, "append(...)");
            for (Map.Entry<String, Map<Integer, List<FileEvent>>> event : events.entrySet()) {
                String root = event.getKey();
                Map<Integer, List<FileEvent>> fileInfos = event.getValue();
                builder.append("in root " + root);
                Intrinsics.checkNotNullExpressionValue(builder, "append(...)");
                builder.append('\n');
                Intrinsics.checkNotNullExpressionValue(builder, "append(...)");
                // take keeps at most the first 10 inner entries in insertion order, that is, the
                // first 10 indexes that received an event. The rest are only counted after this
                // loop.
                for (Map.Entry<Integer, List<FileEvent>> events : (List<Map.Entry<Integer, List<FileEvent>>>) kotlin.collections.CollectionsKt.take(fileInfos.entrySet(), 10)) {
                    int index = events.getKey();
                    List<FileEvent> infos = events.getValue();
                    builder.append("\tin directory " + index);
                    Intrinsics.checkNotNullExpressionValue(builder, "append(...)");
                    builder.append('\n');
                    Intrinsics.checkNotNullExpressionValue(builder, "append(...)");
                    // Groups this directory's events by action and type, such as create file, in
                    // the order each group first appears.
                    Map<String, List<FileEvent>> map = new LinkedHashMap<>();
                    for (FileEvent obj : infos) {
                        String key = obj.getAction() + ' ' + obj.getType();
                        List<FileEvent> list = map.get(key);
                        if (list == null) {
                            list = new ArrayList<>();
                            map.put(key, list);
                        }
                        list.add(obj);
                    }
                    for (Map.Entry<String, List<FileEvent>> entry : map.entrySet()) {
                        String key = entry.getKey();
                        List<FileEvent> list = entry.getValue();
                        for (FileEvent logEvent : (List<FileEvent>) kotlin.collections.CollectionsKt.take(list, 10)) {
                            builder.append("\t\t" + logEvent.describe());
                            Intrinsics.checkNotNullExpressionValue(builder, "append(...)");
                            builder.append('\n');
                            Intrinsics.checkNotNullExpressionValue(builder, "append(...)");
                        }
                        // Example: 13 delete file events print 10 lines, then + 3 more delete file
                        // events.
                        if (list.size() > 10) {
                            builder.append("\t\t+ " + (list.size() - 10) + " more " + key + " events ");
                            Intrinsics.checkNotNullExpressionValue(builder, "append(...)");
                            builder.append('\n');
                            Intrinsics.checkNotNullExpressionValue(builder, "append(...)");
                        }
                    }
                }
                // Example: a root with 12 indexes lists 10 of them, then adds + 2 more
                // directories.
                if (fileInfos.size() > 10) {
                    builder.append("+ " + (fileInfos.size() - 10) + " more directories");
                    Intrinsics.checkNotNullExpressionValue(builder, "append(...)");
                    builder.append('\n');
                    Intrinsics.checkNotNullExpressionValue(builder, "append(...)");
                }
            }
        } else {
            builder.append("No events");
            Intrinsics.checkNotNullExpressionValue(builder, "append(...)");
            builder.append('\n');
            Intrinsics.checkNotNullExpressionValue(builder, "append(...)");
        }
        // Both branches end the text with a blank line.
        builder.append('\n');
        Intrinsics.checkNotNullExpressionValue(builder, "append(...)");
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    /**
     * True for a path that was never recorded or whose inner map is empty; unlike record, this is
     * not synchronized.
     */
    public boolean isRootEmpty(String path) {
        Intrinsics.checkNotNullParameter(path, "rootId");
        Map<Integer,List<FileEvent>> pathEvents = events.get(path);
        if (pathEvents == null) {
            return true;
        }
        return pathEvents.isEmpty();
    }

    public  synchronized void dump() {
        String describe = describe();
        AppLogger.INSTANCE.info(describe);
    }

    public  synchronized void record(FileEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        String path = event.getPath();
        Integer index = event.getIndex();
        // A null index goes to -1, so all events for a path that have no index share one bucket.
        eventsFor(path, index != null ? index.intValue() : -1).add(event);
    }

    /**
     * Empties every path at once. It is not synchronized, so it can run while record or dump is
     * using the map.
     */
    public void clear() {
        events.clear();
    }
}
