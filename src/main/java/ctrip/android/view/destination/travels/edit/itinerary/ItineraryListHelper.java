/*
 * Maintains a flat itinerary list in which date nodes (DestIteNodeEnum.DATA) open a day and
 * location nodes (POI) open groups that hold the image and note nodes after them. Insert methods
 * find or create the matching date node, placing a new date before the first later date
 * (findDateInsertIndex), and put content at the end of that date's section. Delete, move and
 * extract methods treat a location node plus every following node up to the next POI or date node
 * as one group. The cover image in EditFragment.getTravelsModel() is shared state: addImages sets
 * it when empty and deleteNodeGroup clears it when its file is deleted. buildImageModels turns
 * picked images into sorted models from EXIF data, addImages merges them in by date, and
 * removeRedundantNodes collapses placeholder locations and empty or doubled date nodes.
 */
package ctrip.android.view.destination.travels.edit.itinerary;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;

import ctrip.android.view.destination.common.pic.viewer.ImageInfo;
import ctrip.android.view.destination.travels.cenum.DestIteNodeEnum;
import ctrip.android.view.destination.travels.cenum.SpotTypeEnum;
import ctrip.android.view.destination.travels.cenum.TravelsPoiType;
import ctrip.android.view.destination.travels.edit.EditFragment;
import ctrip.android.view.destination.travels.model.ItineraryBaseNodeDetailViewModel;
import ctrip.android.view.destination.travels.model.ItineraryBaseNodeViewModel;
import ctrip.android.view.destination.travels.model.ItineraryDateViewModel;
import ctrip.android.view.destination.travels.model.ItineraryImageViewModel;
import ctrip.android.view.destination.travels.model.ItineraryLocationViewModel;
import ctrip.android.view.destination.travels.model.ItineraryNoteViewModel;
import ctrip.business.districtEx.model.MediaItemModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.help.DateHelper;
import ctrip.sender.destination.help.ExifHelper;
import ctrip.sender.destination.help.DestFileUtil;
import ctrip.sender.destination.help.PathUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ItineraryListHelper {

    /**
     * Returns the index of the first date node whose date compares equal to the given date under
     * DateHelper.dateCompare, or -1 when the day has no date node yet.
     */
    private static int findDateIndex(ArrayList<ItineraryBaseNodeViewModel> list, String date) {
        for (int i = 0; i < list.size(); i++){
            if (list.get(i).eNodeType == DestIteNodeEnum.DATA && DateHelper.dateCompare(date, list.get(i).date) == 0){
                return i;
            }
        }

        return -1;
    }

    /**
     * Both strings are parsed through DateUtil.toCalendar; the sign and unit of the result come
     * from DateUtil.compareCalendar with the fixed mode argument shown.
     */
    public static long daysBetween(String start, String end){
        return DateUtil.compareCalendar(parseDate(start), parseDate(end), 2);
    }

    /**
     * The placeholder has poiId 0 and the UNKNOWN spot type, so removeOrphanPois drops it when no
     * image or note sits under it.
     */
    public static ItineraryLocationViewModel newLocationForDate(String date){
        ItineraryLocationViewModel model = new ItineraryLocationViewModel();
        model.date = date;
        model.poiId = 0;
        model.poiType = SpotTypeEnum.UNKNOWN.type;
        model.poiName = SpotTypeEnum.UNKNOWN.name;

        return model;
    }

    /**
     *
     * @param location From which location
     * @return The result list contains the full location node.
     */
    public static ArrayList<ItineraryBaseNodeViewModel> getLocationGroup(ArrayList<ItineraryBaseNodeViewModel> list, ItineraryLocationViewModel location){
        ArrayList<ItineraryBaseNodeViewModel> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++){
            if (list.get(i).equals(location)){
                // The group ends at the next POI or date node; -1 means it runs to the end of the
                // list. Example: for [D, P1, I, N, P2] and P1, the next node is index 4, so
                // subList(1, 4) gives [P1, I, N].
                int nextNodeIndex = findNextNodeIndex(list, i);
                result.addAll(list.subList(i, nextNodeIndex == -1 ? list.size() : nextNodeIndex));
                break;
            }
        }

        return result;
    }


    /**
     * Add a list of image models to current edit itinerary list.
     *
     * @return An empty list; the given list is updated in place.
     */
    public static ArrayList<ItineraryBaseNodeViewModel> addImages(ArrayList<ItineraryBaseNodeViewModel> list, ArrayList<ItineraryImageViewModel> images){
        ArrayList<ItineraryBaseNodeViewModel> result = new ArrayList<>();
        if (images == null || images.size() == 0)
            return result;
        // The cover is taken from the first image as passed in, before groupImagesByDate sorts the
        // list.
        if (StringUtil.isEmpty(EditFragment.getTravelsModel().coverImg))
            EditFragment.getTravelsModel().coverImg = images.get(0).mediaElementModel.url;

        // groupImagesByDate sorts the images in place and returns runs in ascending date order;
        // the LinkedHashMap keeps that order for the loop below.
        Map<String, ArrayList<ItineraryImageViewModel>> sortedImagesLapse = groupImagesByDate(images);

        // Once a run has been appended at the end, every later run has a later date, so it is
        // appended too without searching.
        boolean isFirstNodeAdded = false;
        // An empty target list means each run simply gets its own date node appended in order.
        boolean isFirstDateModelAdded = list.size() == 0;
        for (Map.Entry<String, ArrayList<ItineraryImageViewModel>> dateEntry:sortedImagesLapse.entrySet()) {
            String date = dateEntry.getKey();
            ArrayList<ItineraryImageViewModel> images_ = dateEntry.getValue();
            ArrayList<ItineraryBaseNodeViewModel> poiImagesList = new ArrayList<>();
            for (int i = 0;i < images_.size();i++){
                ItineraryLocationViewModel location = images_.get(i).locationElementModel;
                // Consecutive images with the same poiId share one location node, and each change
                // in poiId inserts that image's own location model first. Example: poiIds [0, 0,
                // 5, 0] give [L0, I, I, L5, I, L0, I].
                if (i == 0 || images_.get(i - 1).locationElementModel.poiId != location.poiId) {
                    poiImagesList.add(location);
                    poiImagesList.add(images_.get(i));
                } else {
                    poiImagesList.add(images_.get(i));
                }
            }

            if (isFirstNodeAdded || isFirstDateModelAdded) {
                ItineraryDateViewModel dateModel = new ItineraryDateViewModel();
                dateModel.date = date;
                list.add(dateModel);
                list.addAll(poiImagesList);
                continue;
            }

            // The date has no node yet, so a new date node goes before the first later date, or at
            // the end if no later date exists.
            if (findDateIndex(list, date) == -1){
                int date_insert_index = findDateInsertIndex(list, date);
                if (date_insert_index == -1) {
                    // No later date node, append at the end.
                    ItineraryDateViewModel dateModel = new ItineraryDateViewModel();
                    dateModel.date = date;
                    list.add(dateModel);
                    list.addAll(poiImagesList);
                    isFirstNodeAdded = true;
                } else {
                    ItineraryDateViewModel dateModel = new ItineraryDateViewModel();
                    dateModel.date = date;
                    list.add(date_insert_index, dateModel);
                    // Step past the new date node so the images land under it rather than before
                    // it.
                    date_insert_index++;
                    list.addAll(date_insert_index, poiImagesList);
                }
            } else {
                // The date already exists, so the content goes just before the next later date
                // node, which is the end of that date's section in a date-ordered list.
                int date_insert_index = findDateInsertIndex(list, date);
                if (date_insert_index == -1)
                    list.addAll(poiImagesList);
                else
                    list.addAll(date_insert_index, poiImagesList);
            }
        }

        return result;
    }

    /**
     * SimpleDateFormat is built without an explicit locale, which this annotation silences.
     */
    @SuppressLint("SimpleDateFormat")
    public static ArrayList<ItineraryImageViewModel> buildImageModels(List<ImageInfo> images){
        ArrayList<ItineraryImageViewModel> modelList = new ArrayList<>();
        // One reader serves every image; each pass loads the file with createInFile and calls
        // readExifData before any field is read.
        ExifHelper reader = new ExifHelper();
        for (ImageInfo image: images
                ) {
            String path = image.allPath;
            // Missing files are skipped silently and unreadable ones after a printed stack trace,
            // so the result can be shorter than the input.
            if (!new File(path).exists())
                continue;
            try {
                reader.createInFile(path);
            } catch (IOException e) {
                e.printStackTrace();
                continue;
            }
            reader.readExifData();

            ItineraryImageViewModel model = new ItineraryImageViewModel();
            String date = image.createTime;
            try{
                // createTime is treated as seconds since the epoch and formatted as yyyyMMddHHmmss
                // in the default time zone; a non-numeric value is kept as the raw string.
                Long _time = Long.parseLong(image.createTime);
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                date = format.format(new Date(_time * 1000));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // An EXIF timestamp overrides createTime: colons and spaces are stripped and zeros
            // appended up to 14 characters, so a "YYYY:MM:DD HH:MM" value becomes 12 digits plus
            // "00".
            if (!StringUtil.isEmpty(reader.datetime)){
                 date = reader.datetime;
                date = date.replace(":", "").replace(" ", "").trim();
                if (date.length() < 14){
                    int addZeroCount = 14 - date.length();
                    while (addZeroCount > 0){
                        date += "0";
                        addZeroCount--;
                    }
                }
            }
            model.date = date;
            model.text = "";
            // Each image gets its own placeholder location; addImages later groups consecutive
            // images that share a poiId.
            model.locationElementModel = newLocationForDate(model.date);
            model.path = image.path;
            model.localId = image.id;
            MediaItemModel mediaItemModel = new MediaItemModel();

            // Coordinates are kept only when both latitude and longitude are present; the rational
            // EXIF values are converted to floats, stored as strings, and joined as "lat|lon" in
            // attachAttribute.
            if (!StringUtil.hasEmpty(new String[]{reader.gpsLatitude, reader.gpsLongitude})){
                model.locationElementModel.latitude = "" + reader.convertRationalLatLonToFloat(reader.gpsLatitude, reader.gpsLatitudeRef);
                model.locationElementModel.longitude = "" + reader.convertRationalLatLonToFloat(reader.gpsLongitude, reader.gpsLongitudeRef);
                mediaItemModel.attachAttribute = model.locationElementModel.latitude + "|" + model.locationElementModel.longitude;
            }

            mediaItemModel.url = path;
            mediaItemModel.bigUrl = path;
            // Size comes from EXIF when both values exist; otherwise inJustDecodeBounds makes
            // BitmapFactory read only the image bounds without allocating pixels.
            if (!StringUtil.hasEmpty(new String[]{reader.heigh, reader.width})){
                mediaItemModel.mediaHeight = reader.heigh;
                mediaItemModel.mediaWidth = reader.width;
            } else {
                BitmapFactory.Options temp = new BitmapFactory.Options();
                temp.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, temp);
                mediaItemModel.mediaHeight = "" + temp.outHeight;
                mediaItemModel.mediaWidth = "" + temp.outWidth;
            }

            model.mediaElementModel = mediaItemModel;
            modelList.add(model);
        }

        // A failed sort is logged and the models stay in the order the input gave them.
        try {
            sortImagesByTime(modelList);
        } catch (Exception ex){
            ex.printStackTrace();
        }

        return modelList;
    }

    /**
     * Collects indices of location nodes with the given poiId from start onward, stopping at the
     * first node of any type whose date is later than the given date.
     */
    private static LinkedList<Integer> findPoiIndices(ArrayList<ItineraryBaseNodeViewModel> list, String date, int start, int poiId){
        LinkedList<Integer> indices = new LinkedList<>();
        for (int i = start; i < list.size(); i++){
            ItineraryBaseNodeViewModel data = list.get(i);
            if (DateHelper.dateCompare(list.get(i).date, date) > 0)
                break;
            if (data.eNodeType == DestIteNodeEnum.POI && ((ItineraryLocationViewModel)data).poiId == poiId){
                indices.add(i);
            }
        }

        return indices;
    }

    /**
     * A single remaining node is cleared whatever its type. Otherwise orphan placeholder locations
     * are dropped first, then one pass compares each node with the one before it, queuing most
     * removals so the iterator stays valid.
     */
    public static void removeRedundantNodes(ArrayList<ItineraryBaseNodeViewModel> list){
        List<ItineraryBaseNodeViewModel> nodesWaitingForRemove = new LinkedList<>();

        if (list.size() == 1){
            // A single node left, just clear all.
            list.clear();
        } else {
            // remove orphan poi nodes.
            removeOrphanPois(list);

            ItineraryBaseNodeViewModel lastNode = null;
            for (Iterator<ItineraryBaseNodeViewModel> it = list.iterator(); it.hasNext();) {
                ItineraryBaseNodeViewModel model = it.next();

                // The first node only seeds lastNode; this pass never queues it itself.
                if (lastNode == null){
                    lastNode = model;
                    continue;
                }

                // Date node without a date.
                if (model.eNodeType == DestIteNodeEnum.DATA && StringUtil.isEmpty(model.date))
                    nodesWaitingForRemove.add(model);

                // A date node at the end has nothing under it.
                if (model.eNodeType == DestIteNodeEnum.DATA && !it.hasNext())
                    nodesWaitingForRemove.add(model);

                // Two date nodes in a row mean the earlier one has no content, so it is queued.
                // Example: [D1, D2, P] loses D1.
                if (model.eNodeType == DestIteNodeEnum.DATA && lastNode.eNodeType == DestIteNodeEnum.DATA) {
                    nodesWaitingForRemove.add(lastNode);
                    lastNode = model;
                    continue;
                }

                // Image, note and date nodes only move lastNode forward; the merge checks below
                // apply to location nodes.
                if (model.eNodeType != DestIteNodeEnum.POI){
                    lastNode = model;
                    continue;
                }
                ItineraryLocationViewModel thisLocationModel = (ItineraryLocationViewModel) model;
                if (lastNode instanceof ItineraryLocationViewModel){
                    ItineraryLocationViewModel lastLocationModel = (ItineraryLocationViewModel) lastNode;
                    // Two adjacent location nodes with the same poiId leave the earlier one
                    // without content, so it is queued.
                    if (thisLocationModel.poiId == lastLocationModel.poiId){
                        // This POI block is useless, remove it.
                        nodesWaitingForRemove.add(lastNode);
                    }
                } else if (lastNode instanceof ItineraryBaseNodeDetailViewModel){
                    // A location right after an image or note whose own location has the same
                    // poiId is removed at once through the iterator, so the nodes after it join
                    // the previous group. Example: [P5, I(5), P5, N] becomes [P5, I(5), N].
                    ItineraryBaseNodeDetailViewModel detailModel = (ItineraryBaseNodeDetailViewModel) lastNode;
                    // Detail nodes without a location never trigger a merge.
                    if (detailModel.locationElementModel == null) {
                        lastNode = model;
                        continue;
                    }
                    if (thisLocationModel.poiId == detailModel.locationElementModel.poiId){
                        it.remove();
                    }
                }

                lastNode = model;
            }

            // Queued nodes are removed by equals, and list.remove drops the first equal element.
            for (ItineraryBaseNodeViewModel nodeWaitingForRemove: nodesWaitingForRemove
                 ) {
                if (list.contains(nodeWaitingForRemove))
                    list.remove(nodeWaitingForRemove);
            }
        }
    }

    /**
     * Deletes the group at index together with the local files of its images.
     */
    public static void deleteNodeAt(ArrayList<ItineraryBaseNodeViewModel> itineraryList, int index){
        deleteNodeGroup(itineraryList, index, true);
    }

    /**
     * An index of -1, as removeNode passes when indexOf finds nothing, leaves the list untouched.
     * The node is matched again by equals during iteration, so the first element equal to it is
     * the one removed, along with every following node up to the next POI or date node.
     */
    public static void deleteNodeGroup(ArrayList<ItineraryBaseNodeViewModel> itineraryList, int index, boolean needDeleteImage){
        if (index == -1)
            return;
        if (itineraryList.size() <= index && itineraryList.get(index).eNodeType != DestIteNodeEnum.POI)
            return;

        ItineraryBaseNodeViewModel node = itineraryList.get(index);
        Iterator<ItineraryBaseNodeViewModel> it = itineraryList.iterator();
        boolean hasRemovedFirstLocation = false;
        while (it.hasNext()){
            ItineraryBaseNodeViewModel model = it.next();
            if (model.equals(node)){
                hasRemovedFirstLocation = true;
                it.remove();
                continue;
            }
            // continue to delete all nodes until the next POI or Date node.
            if (hasRemovedFirstLocation && (model.eNodeType == DestIteNodeEnum.POI || model.eNodeType == DestIteNodeEnum.DATA))
                break;

            // When the start node is a date node, only the non-POI nodes right after it are
            // removed; location groups under it stay.
            if (hasRemovedFirstLocation){
                if (model instanceof ItineraryImageViewModel && needDeleteImage){
                    // When needDeleteImage is set, the image's local path is compared with the
                    // cover's local path, and a match clears the cover before the file is deleted.
                    String path = PathUtil.getLocalImagePath(((ItineraryImageViewModel) model).mediaElementModel.url);
                    if (!StringUtil.isEmpty(path)){
                        String currentCoverLocalPath = PathUtil.getLocalImagePath(EditFragment.getTravelsModel().coverImg);
                        if (path.equals(currentCoverLocalPath)){
                            EditFragment.getTravelsModel().coverImg = "";
                        }
                        // Delete File
                        DestFileUtil.delFile(path);
                    }
                }
                it.remove();
            }
        }
    }

    /**
     * Removes the node's group but keeps image files on disk; a node not in the list gives -1 and
     * nothing changes.
     */
    public static void removeNode(ArrayList<ItineraryBaseNodeViewModel> itineraryList, ItineraryBaseNodeViewModel model){
        int position = itineraryList.indexOf(model);
        deleteNodeGroup(itineraryList, position, false);
    }

    public static void moveGroupToDate(ArrayList<ItineraryBaseNodeViewModel> itineraryList, ItineraryBaseNodeViewModel groupFirstLocationModel, ItineraryBaseNodeViewModel dateCell){
        // The group is removed from the list first, and every node in it then takes the target
        // date.
        ArrayList<ItineraryBaseNodeViewModel> groupNodes = extractGroup(itineraryList, groupFirstLocationModel);

        for (ItineraryBaseNodeViewModel node:groupNodes
                ) {
            node.date = dateCell.date;
        }

        boolean isTargetDate = false;
        // The group goes right after dateCell and before its first POI or date successor. Example:
        // moving P1 of [D1, P1, I, D2, P2] to D2 gives [D1, D2, P1, I, P2]. If dateCell is last or
        // is not found, the group is appended.
        for (int i = 0; i < itineraryList.size(); i++){
            ItineraryBaseNodeViewModel model = itineraryList.get(i);
            if (!model.equals(dateCell) && !isTargetDate){
                if (i == itineraryList.size() - 1){
                    itineraryList.addAll(groupNodes);
                    return;
                }

                continue;
            }

            if (model.equals(dateCell)) {
                isTargetDate = true;
                if (i == itineraryList.size() - 1){
                    itineraryList.addAll(groupNodes);
                    return;
                }

                continue;
            }

            if (isTargetDate && model.eNodeType == DestIteNodeEnum.POI){
                itineraryList.addAll(i, groupNodes);
                break;
            }

            if (isTargetDate && model.eNodeType == DestIteNodeEnum.DATA){
                itineraryList.addAll(i, groupNodes);
                break;
            }

            if (i == itineraryList.size() - 1){
                itineraryList.addAll(groupNodes);
                return;
            }
        }
    }

    /**
     * Removes the first element equal to the image; the loop breaks right after the removal so the
     * for-each iterator is never advanced over the changed list.
     */
    public static void removeImage(ArrayList<ItineraryBaseNodeViewModel> itineraryList, ItineraryImageViewModel imageModel){
        for (ItineraryBaseNodeViewModel model:itineraryList){
            if (!model.equals(imageModel)){
                continue;
            }

            itineraryList.remove(imageModel);
            break;
        }
    }

    /**
     * When both date and poiId are unchanged the list is left as it is. Otherwise the old image is
     * removed and the new one goes in through insertImage under a fresh location clone. Example:
     * same date but poiId 0 changed to 5 moves it into a new group.
     */
    public static void updateImage(ArrayList<ItineraryBaseNodeViewModel> itineraryList, ItineraryImageViewModel oldModel, ItineraryImageViewModel newModel){
        boolean noNodeChagne = DateHelper.dateCompare(newModel.date, oldModel.date) == 0 && oldModel.locationElementModel.poiId == newModel.locationElementModel.poiId;

        if (!noNodeChagne){
            for (ItineraryBaseNodeViewModel n:itineraryList
                 ) {
                if (n.equals(oldModel)){
                    if (noNodeChagne){
                        break;
                    } else if (!noNodeChagne)
                        itineraryList.remove(oldModel);

                    break;
                }
            }

            if (!noNodeChagne)
                insertImage(itineraryList, newModel);
        }
    }

    /**
     * Same pattern as removeImage: first equal note removed, then break before the iterator moves
     * again.
     */
    public static void removeNote(ArrayList<ItineraryBaseNodeViewModel> itineraryList, ItineraryNoteViewModel noteModel){
        for (ItineraryBaseNodeViewModel model:itineraryList
             ) {
            if (!noteModel.equals(model))
                continue;

            itineraryList.remove(noteModel);
            break;
        }
    }

    /**
     * With date and poiId unchanged, only the text is copied into the existing note in place.
     * Otherwise the old note is removed and the new one goes through insertNote, which runs even
     * if the old note was not found.
     */
    public static void updateNote(ArrayList<ItineraryBaseNodeViewModel> itineraryList, ItineraryNoteViewModel oldModel, ItineraryNoteViewModel newModel){
        boolean noNodeChagne = DateHelper.dateCompare(newModel.date, oldModel.date) == 0 && oldModel.locationElementModel.poiId == newModel.locationElementModel.poiId;
        for (ItineraryBaseNodeViewModel n:itineraryList){
            if (!n.equals(oldModel))
                continue;
            if (noNodeChagne) {
                ((ItineraryNoteViewModel)n).text = newModel.text;
                break;
            } else {
                itineraryList.remove(n);
                break;
            }
        }

        if (!noNodeChagne)
            insertNote(itineraryList, newModel);
    }

    /**
     * Inserts nodes right after index. Example: with five nodes, index 4 appends and index 1
     * inserts at position 2.
     */
    public static void insertAfter(ArrayList<ItineraryBaseNodeViewModel> itineraryList, ArrayList<ItineraryBaseNodeViewModel> nodes, int index){
        if (itineraryList.size() - 1 == index)
            itineraryList.addAll(nodes);
        else
            itineraryList.addAll(index + 1, nodes);
    }

    /**
     * These two spot types mark placeholder locations that removeOrphanPois drops when nothing is
     * under them.
     */
    private static boolean isUnknownOrDestinationType(int type){
        return type == SpotTypeEnum.UNKNOWN.type || type == SpotTypeEnum.DESTINATION.type;
    }

    /**
     * Returns the first date node at or after start, or -1.
     */
    private static int findNextDateIndex(ArrayList<ItineraryBaseNodeViewModel> list, int start){
        for (int i = start; i < list.size(); i++){
            if (list.get(i).eNodeType == DestIteNodeEnum.DATA)
                return i;
        }

        return -1;
    }

    /**
     *
     * @return The inserted index of all nodes.
     */
    public static int insertNote(ArrayList<ItineraryBaseNodeViewModel> list, ItineraryNoteViewModel model) {
        int index = 0;
        String date = model.date;
        ItineraryLocationViewModel location = model.locationElementModel.getClone();
        if (location.poiType == TravelsPoiType.EMPTY.type){
            location.poiType = TravelsPoiType.UNKNOWN.type;
            location.poiName = SpotTypeEnum.UNKNOWN.name;
            location.poiId = 0;
        }

        // Every path adds a fresh clone of the note's location before the note, so the note opens
        // its own group. Example: an empty list becomes [D, L, N] and 2 is returned.
        if (list.size() == 0) {
            ItineraryDateViewModel dateModel = new ItineraryDateViewModel();
            dateModel.date = date;
            list.add(dateModel);
            list.add(model.locationElementModel.getClone());
            list.add(model);

            index = list.size() - 1;
        } else {
            // The new date node, location and note go before the first later date and the note's
            // index is that index + 2; with no later date they are appended and the last index is
            // returned.
            if (findDateIndex(list, date) == -1){
                int date_insert_index = findDateInsertIndex(list, date);
                if (date_insert_index == -1) {
                    ItineraryDateViewModel dateModel = new ItineraryDateViewModel();
                    dateModel.date = date;
                    list.add(dateModel);
                    list.add(model.locationElementModel.getClone());
                    list.add(model);

                    index = list.size() - 1;
                } else {
                    ItineraryDateViewModel dateModel = new ItineraryDateViewModel();
                    dateModel.date = date;
                    list.addAll(date_insert_index, Arrays.asList(new ItineraryBaseNodeViewModel[]{dateModel, model.locationElementModel.getClone(), model}));

                    index = date_insert_index + 2;
                }
            } else {
                // For an existing date, location and note go at the end of its section; with the
                // next later date at index 4 they land at 4 and 5, and 5 is returned.
                int date_insert_index = findDateInsertIndex(list, date);
                if (date_insert_index == -1) {
                    list.add(model.locationElementModel.getClone());
                    list.add(model);

                    index = list.size() - 1;
                }
                else {
                    list.addAll(date_insert_index, Arrays.asList(new ItineraryBaseNodeViewModel[]{model.locationElementModel.getClone(), model}));
                    index = date_insert_index + 1;
                }
            }
        }

        return index;
    }

    /**
     * Returns the first date node strictly later than the given date, skipping equal dates.
     * Example: for date nodes of days 3, 5, 7, day 5 gives the day-7 node, day 4 also gives it,
     * and day 8 gives -1.
     */
    private static int findDateInsertIndex(ArrayList<ItineraryBaseNodeViewModel> list, String date){
        for (int i = 0; i < list.size(); i++){
            if (list.get(i).eNodeType == DestIteNodeEnum.DATA){
                long compareResult = DateHelper.dateCompare(date, list.get(i).date);
                if (compareResult != 0 && compareResult <= 0)
                    return i;
            }
        }
        return -1;
    }

    /**
     * Removes and returns the group that starts at the first element equal to
     * groupFirstLocationModel, in list order; without a match the list is unchanged and the result
     * is empty.
     */
    private static ArrayList<ItineraryBaseNodeViewModel> extractGroup(ArrayList<ItineraryBaseNodeViewModel> itineraryList, ItineraryBaseNodeViewModel groupFirstLocationModel){
        Iterator<ItineraryBaseNodeViewModel> it = itineraryList.iterator();
        ArrayList<ItineraryBaseNodeViewModel> groupNodes = new ArrayList<>();
        boolean hasRemovedFirstLocation = false;
        while (it.hasNext()){
            ItineraryBaseNodeViewModel model = it.next();
            if (model.equals(groupFirstLocationModel)){
                hasRemovedFirstLocation = true;
                groupNodes.add(model);
                it.remove();
                continue;
            }
            // continue to take out all nodes until the next POI or Date node.
            if (hasRemovedFirstLocation && (model.eNodeType == DestIteNodeEnum.POI || model.eNodeType == DestIteNodeEnum.DATA))
                break;

            if (hasRemovedFirstLocation) {
                groupNodes.add(model);
                it.remove();
            }
        }

        return groupNodes;
    }

    private static Calendar parseDate(String time){
        return DateUtil.toCalendar(time);
    }

    /**
     * A location of unknown or destination type is queued when the next node is another location
     * or a date node, meaning it has no image or note. A last node of that kind is queued too,
     * along with the node before it when that is a date node. Example: [D1, P?, D2, P?] leaves
     * [D1].
     */
    private static void removeOrphanPois(ArrayList<ItineraryBaseNodeViewModel> itineraryList){
        ItineraryBaseNodeViewModel lastNode = null;
        List<ItineraryBaseNodeViewModel> nodesWaitingForRemove = new LinkedList<>();

        for (int i = 0;i < itineraryList.size();){
            // The loop advances i by hand in each branch and stops early only when the last node
            // is a location.
            if (i == itineraryList.size() - 1 && itineraryList.get(i).eNodeType == DestIteNodeEnum.POI){
                ItineraryLocationViewModel location = (ItineraryLocationViewModel) itineraryList.get(i);
                if (isUnknownOrDestinationType(location.poiType)){
                    nodesWaitingForRemove.add(location);
                    if (lastNode != null && lastNode.eNodeType == DestIteNodeEnum.DATA)
                        nodesWaitingForRemove.add(lastNode);
                }
                break;
            } else {
                if (lastNode == null){
                    lastNode = itineraryList.get(i);
                    i++;
                    continue;
                }

                if (lastNode.eNodeType == DestIteNodeEnum.POI){
                    ItineraryLocationViewModel location = (ItineraryLocationViewModel)lastNode;
                    if ((itineraryList.get(i).eNodeType == DestIteNodeEnum.POI || itineraryList.get(i).eNodeType == DestIteNodeEnum.DATA) && isUnknownOrDestinationType(location.poiType))
                        nodesWaitingForRemove.add(lastNode);

                    lastNode = itineraryList.get(i);
                    i++;
                    continue;
                }


                lastNode = itineraryList.get(i);
                i++;
            }
        }

        // Removal is deferred so the index walk above sees a stable list.
        for (ItineraryBaseNodeViewModel nodeWaitingForRemove: nodesWaitingForRemove
                ) {
            if (itineraryList.contains(nodeWaitingForRemove))
                itineraryList.remove(nodeWaitingForRemove);
        }
        nodesWaitingForRemove.clear();
    }


    /**
     * Mirrors insertNote without returning an index: a clone of the image's location always
     * precedes the image, and the date node is found, inserted before the first later date, or
     * appended.
     */
    public static void insertImage(ArrayList<ItineraryBaseNodeViewModel> list, ItineraryImageViewModel imageModel){
        if (list.size() == 0){
            ItineraryDateViewModel dateModel = new ItineraryDateViewModel();
            dateModel.date = imageModel.date;
            list.add(dateModel);
            list.add(imageModel.locationElementModel.getClone());
            list.add(imageModel);
            return;
        }

        String date = imageModel.date;
        if (findDateIndex(list, date) == -1){
            int date_insert_index = findDateInsertIndex(list, date);
            if (date_insert_index == -1) {
                ItineraryDateViewModel dateModel = new ItineraryDateViewModel();
                dateModel.date = imageModel.date;
                list.add(dateModel);
                list.add(imageModel.locationElementModel.getClone());
                list.add(imageModel);
            } else {
                ItineraryDateViewModel dateModel = new ItineraryDateViewModel();
                dateModel.date = imageModel.date;
                list.addAll(date_insert_index, Arrays.asList(new ItineraryBaseNodeViewModel[]{dateModel, imageModel.locationElementModel.getClone(), imageModel}));
            }
        } else {
            int date_insert_index = findDateInsertIndex(list, date);
            if (date_insert_index == -1) {
                list.add(imageModel.locationElementModel.getClone());
                list.add(imageModel);
            }
            else
                list.addAll(date_insert_index, Arrays.asList(new ItineraryBaseNodeViewModel[]{imageModel.locationElementModel.getClone(), imageModel}));
        }
    }

    /**
     * Returns false only when the location's poiId already appears in its date section and its
     * last occurrence is followed by a date node or by nothing, in which case nothing is added.
     */
    public static boolean insertLocation(ArrayList<ItineraryBaseNodeViewModel> list, ItineraryLocationViewModel model) {
        int date_insert_index = -1;
        if (list.size() == 0) {
            ItineraryDateViewModel dateModel = new ItineraryDateViewModel();
            dateModel.date = model.date;
            list.add(dateModel);
            list.add(model);
            return true;
        } else {
            String date = model.date;
            int currentDateIndex = findDateIndex(list, date);
            if (currentDateIndex == -1){
                date_insert_index = findDateInsertIndex(list, date);
                if (date_insert_index == -1) {
                    ItineraryDateViewModel dateModel = new ItineraryDateViewModel();
                    dateModel.date = date;
                    list.add(dateModel);
                    list.add(model);
                } else {
                    ItineraryDateViewModel dateModel = new ItineraryDateViewModel();
                    dateModel.date = date;
                    list.add(date_insert_index, dateModel);
                    list.add(date_insert_index + 1, model);
                }
                return true;
            } else {
                // The scan starts at the existing date node and stops at nodes dated later, so
                // only this date's groups count.
                List<Integer> poiIndices = findPoiIndices(list, date, currentDateIndex, model.poiId);
                if (poiIndices.size() == 0){
                    // No group with this poiId exists for the date yet, so the location goes at
                    // the end of the date's section.
                    date_insert_index = findDateInsertIndex(list, date);
                    if (date_insert_index == -1)
                        list.add(model);
                    else
                        list.add(date_insert_index, model);

                    return true;
                } else {
                    // A matching group is followed by another location, so the new node goes at
                    // the end of the date's section. Example: in [D, P5, I, P7, I], adding P5
                    // appends after the last I.
                    int insertPoiIndex = findNextNodeIndex(list, poiIndices.get(poiIndices.size() - 1));
                    if (insertPoiIndex == -1)
                        return false;
                    if (list.get(insertPoiIndex).eNodeType == DestIteNodeEnum.DATA)
                        return false;
                    date_insert_index = findNextDateIndex(list, insertPoiIndex);
                    if (date_insert_index == -1)
                        list.add(model);
                    else
                        list.add(date_insert_index, model);

                    return true;
                }
            }
        }
    }

    /**
     *
     * @param list
     * @param currentPOIIndex
     * @return the index of the next POI or Date following this POI. if not found, -1 will be returned to indicate.
     */
    private static int findNextNodeIndex(ArrayList<ItineraryBaseNodeViewModel> list, int currentPOIIndex){
        // Any node type other than POI or date is stepped over.
        currentPOIIndex++;
        while (currentPOIIndex < list.size()){
            if (list.get(currentPOIIndex).eNodeType == DestIteNodeEnum.POI || list.get(currentPOIIndex).eNodeType == DestIteNodeEnum.DATA)
                return currentPOIIndex;
            currentPOIIndex++;
        }
        return -1;
    }

    private static void sortImagesByTime(ArrayList<ItineraryImageViewModel> images) {
        // Dates sort ascending; mapping the long result to -1, 0 or 1 avoids the overflow a direct
        // int cast could cause, and Collections.sort keeps equal dates in input order.
        Collections.sort(images, new Comparator<ItineraryImageViewModel>() {
            @Override
            public int compare(ItineraryImageViewModel i, ItineraryImageViewModel j) {
                // small first
                long result = DateHelper.dateCompare(i.date, j.date);
                if (result == 0)
                    return 0;
                else if (result < 0)
                    return -1;
                else
                    return 1;
            }
        });

    }

    /**
     * Sorts the images in place, then cuts them into runs, starting a new run whenever an image's
     * date is later than the last one kept. Each run is keyed by its last image's date. Example:
     * dates [a, a, b] with a earlier give {a: [a, a], b: [b]}.
     */
    private static LinkedHashMap<String, ArrayList<ItineraryImageViewModel>> groupImagesByDate(ArrayList<ItineraryImageViewModel> images){
        LinkedHashMap<String, ArrayList<ItineraryImageViewModel>> dateImagesMap = new LinkedHashMap<>();
        ArrayList<ItineraryImageViewModel> currentModels = new ArrayList<>();
        if (images == null || images.size() == 0)
            return dateImagesMap;

        try {
            sortImagesByTime(images);
        } catch (Exception ex){
            ex.printStackTrace();
        }

        for (int i = 0;i < images.size();i++){
            if (currentModels.isEmpty()) {
                currentModels.add(images.get(i));
                // A run of one final image is stored here because the loop continues before the
                // later check.
                if (i == images.size() - 1) {
                    dateImagesMap.put(currentModels.get(currentModels.size() - 1).date, currentModels);
                }
                continue;
            }

            if (DateHelper.dateCompare(images.get(i).date, currentModels.get(currentModels.size() - 1).date) > 0){
                // The clone is stored because currentModels is cleared and reused for the next
                // run; the final run is stored without copying.
                dateImagesMap.put(currentModels.get(currentModels.size() - 1).date, (ArrayList<ItineraryImageViewModel>) currentModels.clone());
                currentModels.clear();
            }

            currentModels.add(images.get(i));
            if (i == images.size() - 1) {
                dateImagesMap.put(currentModels.get(currentModels.size() - 1).date, currentModels);
            }
        }

        return dateImagesMap;
    }
}
