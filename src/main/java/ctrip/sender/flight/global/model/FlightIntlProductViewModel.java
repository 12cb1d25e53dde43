/*
 * Carries two product flags for an international flight product; the service-model hook leaves
 * both fields at their defaults.
 */
package ctrip.sender.flight.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;

public class FlightIntlProductViewModel extends ViewModel {
    
    public int attmap = 0;//0-不带保险 1-带保险
    public String spermk = "";//产品程序标记
    
    /**
     * Leaves attmap and spermk unchanged, so callers must assign them directly.
     */
    @Override
    public void setViewModelFromServiceModel(CtripBusinessBean model) {
    }
    
    public FlightIntlProductViewModel(){};
}
