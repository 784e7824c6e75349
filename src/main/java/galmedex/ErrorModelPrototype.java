/*
 * Holds one named use of an error model type inside a parent type. The translator uses its short
 * name for the component it builds and follows its referenced type for ports, internal faults,
 * failure logic and decomposition. That reference must be set before translation, because the
 * translator calls methods on it directly.
 */
package galmedex;

import java.util.ArrayList;
import java.util.List;

public class ErrorModelPrototype {
	
	private String shortName;
	private ErrorModelType refEMT;
	/**
	 * The getter returns this same list, so additions made through it and through
	 * addTempSystemOutport land in one place.
	 */
	private List <String> tempSystemOutport = new ArrayList <String>();

	private String refEMTName;
	private String targetREF;
		
	ErrorModelPrototype(String name){
		shortName = name;
		
	}

	public String getShortName() {
		return shortName;
	}

	public ErrorModelType getRefEMT() {
		return refEMT;
	}

	public void setRefEMT(ErrorModelType refEMT) {
		this.refEMT = refEMT;
	}

	public String getTargetREF() {
		return targetREF;
	}

	public void setTargetREF(String targetREF) {
		this.targetREF = targetREF;
	}

	public String getRefEMTName() {
		return refEMTName;
	}

	public void setRefEMTName(String refEMTName) {
		this.refEMTName = refEMTName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public List <String> getTempSystemOutport() {
		return tempSystemOutport;
	}

	public void setTempSystemOutport(List <String> tempSystemOutport) {
		this.tempSystemOutport = tempSystemOutport;
	}
	
	public void addTempSystemOutport(String outport){
		tempSystemOutport.add(outport);
	}
}
