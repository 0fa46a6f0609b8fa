/*
 * Static lookup tables of board cell numbers: safeSpots, homeSpots, entryCells, several grouped
 * rows of cells, and one full route per player in playerPaths. All of them are built once when the
 * class loads and are shared through public static fields. Each route lists, in order, the cells a
 * piece visits from its start cell to its final cell.
 */
package app.ludo;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class KukariPaths {
   public static final KukariList playerPaths;
   /**
    * Eight cells with gaps that alternate between 8 and 5. The start cells of the four routes, 0,
    * 13, 26 and 39, are all among them.
    */
   public static final ArrayList<Integer> safeSpots = new ArrayList<>(Arrays.asList(new Integer[]{0, 8, 13, 21, 26, 34, 39, 47}));
   public static final ArrayList<Integer> homeSpots = new ArrayList<>(Arrays.asList(new Integer[]{5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 57, 58, 59, 60, 61, 67, 68, 69, 70, 71, 137, 139}));
   /**
    * Four rows of four cells each.
    */
   public static final ArrayList<int[]> entryCells = new ArrayList<>(Arrays.asList(new int[][]{{72, 76, 80, 84}, {88, 92, 96, 100}, {104, 112, 108, 116}, {120, 124, 128, 132}}));
   /**
    * Seven rows: the first holds only 136, and each of the others holds three cells.
    */
   public static final ArrayList<ArrayList<Integer>> groupedPieces = new ArrayList<>(Arrays.asList(new ArrayList<>(Arrays.asList(136)), new ArrayList<>(Arrays.asList(4, 56, 44)), new ArrayList<>(Arrays.asList(3, 55, 45)), new ArrayList<>(Arrays.asList(2, 54, 46)), new ArrayList<>(Arrays.asList(1, 53, 47)), new ArrayList<>(Arrays.asList(0, 52, 48)), new ArrayList<>(Arrays.asList(51, 50, 49))));
   /**
    * pathSegments and finalPaths each hold three rows of six cells.
    */
   public static final ArrayList<ArrayList<Integer>> pathSegments = new ArrayList<>(Arrays.asList(new ArrayList<>(Arrays.asList(12, 13, 14, 15, 16, 17)), new ArrayList<>(Arrays.asList(11, 57, 58, 59, 60, 61)), new ArrayList<>(Arrays.asList(10, 9, 8, 7, 6, 5))));
   public static final ArrayList<ArrayList<Integer>> goalGroups = new ArrayList<>(Arrays.asList(new ArrayList<>(Arrays.asList(23, 24, 25)), new ArrayList<>(Arrays.asList(22, 62, 26)), new ArrayList<>(Arrays.asList(21, 63, 27)), new ArrayList<>(Arrays.asList(20, 64, 28)), new ArrayList<>(Arrays.asList(19, 65, 29)), new ArrayList<>(Arrays.asList(18, 66, 30)), new ArrayList<>(Arrays.asList(138))));
   public static final ArrayList<ArrayList<Integer>> finalPaths = new ArrayList<>(Arrays.asList(new ArrayList<>(Arrays.asList(31, 32, 33, 34, 35, 36)), new ArrayList<>(Arrays.asList(71, 70, 69, 68, 67, 37)), new ArrayList<>(Arrays.asList(43, 42, 41, 40, 39, 38))));


   static {
	   // Built but never stored.
	   ArrayList<Integer> temp=new ArrayList<>(Arrays.asList(51, 0, 1, 2, 3, 4, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 44, 45, 46, 47, 48, 49, 50, 52, 53, 54, 55, 56, 62, 63, 64, 65, 66, 138, 136));
   }

   static {
      // One full path of cells per player.
      KukariList paths = new KukariList();
      // Each route has 57 cells. First come 51 ring cells, starting at 13 times the route index
      // and wrapping from 51 back to 0. Then come five cells of the route's own and a final cell
      // from 136 to 139. Route 0, for example, runs 0 to 50, skips 51, then takes 52 to 56 and
      // ends at 136.
      paths.add(new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 52, 53, 54, 55, 56, 136)));
      paths.add(new ArrayList<>(Arrays.asList(13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 57, 58, 59, 60, 61, 137)));
      paths.add(new ArrayList<>(Arrays.asList(26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 62, 63, 64, 65, 66, 138)));
      paths.add(new ArrayList<>(Arrays.asList(39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 67, 68, 69, 70, 71, 139)));
      // The field is assigned once, after all four routes have been added.
      playerPaths = paths;
   }
}
