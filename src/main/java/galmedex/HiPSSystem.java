/*
 * Represents a HiPS system as a list of components and a list of lines between their ports. The
 * translator returns one of these, possibly wrapping a decomposed inner system as a component's
 * implementation. print reaches every nested level through the components.
 */
package galmedex;

import java.util.ArrayList;
import java.util.List;

public class HiPSSystem {
	
	String name;
	List <HiPSComponent> componentList;
	List <HiPSLine> lineList;
	
	
	public HiPSSystem (String systemName){
		this.name = systemName;
		componentList = new ArrayList <HiPSComponent>();
		lineList = new ArrayList <HiPSLine>();
	}
	
	public void print(){
		System.out.println("System Name: " + this.name);
		// Lines print only when there is at least one component, so a system with links but no
		// components shows just its name.
		if (this.componentList.size()>0){
			
		// calls print() of every component, which calls print() of every child object
			for(int i = 0; i<this.componentList.size();i++){			
				HiPSComponent comp = this.componentList.get(i);
				comp.print();
			}
		
			for(int j = 0; j<this.lineList.size();j++){
				this.lineList.get(j).print();
			}	
		}
	}
	
	public String getName() {
		
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	public List <HiPSComponent> getComponentList() {
		return componentList;
	}
	public void setComponentList(List <HiPSComponent> componentList) {
		this.componentList = componentList;
	}

	public List <HiPSLine> getLineList() {
		return lineList;
	}

	public void setLineList(List <HiPSLine> lineList) {
		this.lineList = lineList;
	}
	
	/**
	 * Appends the component without checking for a duplicate name.
	 */
	public void addComponentList(HiPSComponent comp) {
		this.componentList.add(comp);
	}

	public void addLineList(HiPSLine line) {
		this.lineList.add(line);
		
	}	

}
