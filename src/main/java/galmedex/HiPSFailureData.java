/*
 * Collects the basic events and output deviations of one implementation. Both lists start empty
 * and keep insertion order. The getters return them live, and the print loops read them directly,
 * so an empty list prints nothing.
 */
package galmedex;

import java.util.ArrayList;
import java.util.List;

public class HiPSFailureData {

	private List<HiPSBasicEvent> basicEventList;
	private List<HiPSOutputDeviation> outputDeviationList;
	
	HiPSFailureData (){
		this.basicEventList = new ArrayList<HiPSBasicEvent>();
		this.outputDeviationList = new ArrayList<HiPSOutputDeviation>();
		
	}

	public void addBasicEvent(HiPSBasicEvent be) {
		this.basicEventList.add(be);
		
	}
	
	public void addOutputDeviation(HiPSOutputDeviation od){
		this.outputDeviationList.add(od);
	}

	public List<HiPSBasicEvent> getBasicEventList() {
		return basicEventList;
	}

	public List<HiPSOutputDeviation> getOutputDeviationList() {
		return outputDeviationList;
	}
}
