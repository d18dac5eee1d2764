package kr.co.weltalio.amasia.model;

/**
 * One coufun product. The list screen keeps these but shows no field of them.
 */
public class CoufunProductModel {
}
